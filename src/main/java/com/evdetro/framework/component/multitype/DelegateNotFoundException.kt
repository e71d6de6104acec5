/*
 * Unchecked error whose message names the class that lacks a registered delegate or binder.
 */
package com.evdetro.framework.component.multitype

class DelegateNotFoundException(clazz: Class<*>) : RuntimeException("Have you registered the " + clazz.name + " type and its delegate or binder?") {
}
