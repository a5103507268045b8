// Stand-in for RxPermissions (not served here): the answer to one request.
package com.tbruyelle.rxpermissions2

class Permission(val name: String, val granted: Boolean, val shouldShowRationale: Boolean)
