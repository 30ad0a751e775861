package com.zalnoro.testing;

import android.content.Context;

import com.google.gson.Gson;
import com.zalnoro.network.RestCall;
import com.zalnoro.network.RestClient;
import com.zalnoro.networkResponce.LoginResponse;
import com.zalnoro.standin.StandInServer;
import com.zalnoro.utils.PreferenceManager;
import com.zalnoro.utils.VariableBag;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Signs a seeded member of society 1 in against the stand-in backend the way the app does: the
 * society's language table (as SplashScreen stores it), the society's base URL and key (as
 * SelectSocietyActivity stores them), the OTP request and its verification, and then the session
 * fields LoginActivityRunnable keeps from the LoginResponse.
 */
public final class MemberLogin {

    private MemberLogin() {
    }

    public static PreferenceManager login(StandInServer server, String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager session = new PreferenceManager(context);
        Map<String, Object> society;
        synchronized (server.store()) {
            society = server.store().one("societies", "society_id", "1");
        }
        session.setSocietyId("1");
        session.setBaseUrl(String.valueOf(society.get("sub_domain")));
        session.setApikey(String.valueOf(society.get("api_key")));
        session.setLanguageId("1");
        Object language = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY)
                .getLanguageValues("getLanguageValues", "1", "", "1").toBlocking().value();
        session.setJSONPref(VariableBag.LANGUAGE + "1", new Gson().toJson(language));

        RestCall society1 = RestClient.createService(RestCall.class, session.getBaseUrl(), session.getApiKey());
        society1.get_login("1", "get_login_new", "+91", "0", mobile, false, "1").toBlocking().value();
        LoginResponse r = society1.verify_user_otp_new("1", "verify_user_otp_new", mobile, "+91", "", true,
                "android", "test", "test", "1", server.lastOtp(mobile), "0", false, "1").toBlocking().value();
        if (!VariableBag.SUCCESS_CODE.equals(r.getStatus())) {
            throw new IllegalStateException("login of " + mobile + " failed: " + r.getMessage());
        }
        session.setKeyValueString(VariableBag.USER_ROLE, "0");
        session.setLoginSession();
        session.setRegisteredUserId(r.getUserId());
        session.setKeyValueString(VariableBag.USER_Mobile, r.getUserMobile());
        session.setUserFullName(VariableBag.FULL_NAME, r.getUserFullName());
        session.setSocietyId(r.getSocietyId());
        session.setSocietyName(r.getSocietyName());
        session.setBlockId(r.getBlockId());
        session.setUnitId(r.getUnitId());
        session.setKeyValueString(VariableBag.BLOCK_NAME, r.getBlockName());
        session.setKeyValueString(VariableBag.UNIT_NAME, r.getUnitName());
        session.setKeyValueString(VariableBag.FLOOR_NAME, r.getFloorName());
        session.setBlockUnitName(r.getBlockName() + "-" + r.getFloorName());
        session.setBaseUrl(r.getBaseUrl());
        session.setCompleteProfile(true);
        return session;
    }
}
