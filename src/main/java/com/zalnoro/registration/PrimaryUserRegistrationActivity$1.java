package com.zalnoro.registration;

import com.zalnoro.askPermission.PermissionHandler;

/**
 * Permission handler whose grant does nothing here.
 */
class PrimaryUserRegistrationActivity$1 extends PermissionHandler {
  public PrimaryUserRegistrationActivity$1() {}

  @Override
  public final void onGranted() {}
}
