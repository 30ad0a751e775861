/*
 * Supplies a permission handler whose onGranted does nothing, for a check whose grant needs no
 * follow-up action.
 */
package com.zalnoro.registration;

import com.zalnoro.askPermission.PermissionHandler;

class PrimaryUserRegistrationSilentPermissionHandler extends PermissionHandler {
  public PrimaryUserRegistrationSilentPermissionHandler() {}

  @Override
  public final void onGranted() {}
}
