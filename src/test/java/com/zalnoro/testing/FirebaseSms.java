package com.zalnoro.testing;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The code that the Firebase Auth stand-in "sends" by SMS: it writes the code to the log
 * (System.out), where a user of a society that uses Firebase phone OTP reads it.
 */
public final class FirebaseSms {

    private FirebaseSms() {
    }

    /** Runs the action (a tap), waits until a code is sent to phone (e.g. "+919000000010") and returns it. */
    public static String codeSentWhile(String phone, Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
        Pattern sms = Pattern.compile("SMS code for " + Pattern.quote(phone) + ": (\\d{6})");
        Matcher[] code = new Matcher[1];
        try {
            action.run();
            Ui.until("Firebase SMS code", () -> (code[0] = sms.matcher(log.toString())).find());
        } finally {
            System.setOut(out);
        }
        return code[0].group(1);
    }

    /** A six-digit code other than the one sent. */
    public static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }
}
