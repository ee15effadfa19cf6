// Replacement for the run-time permission helper's annotation: marks the method that
// PermissionHelper runs once every permission of the request code was granted.
package com.garnomex.customgallery.permissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
