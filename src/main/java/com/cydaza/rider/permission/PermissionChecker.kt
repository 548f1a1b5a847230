package com.cydaza.rider.permission

/** The permission requester under the name the screens that only check permissions use. */
typealias PermissionChecker = PermissionRequester
