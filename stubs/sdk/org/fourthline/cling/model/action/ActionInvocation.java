/*
 * Plain stand-in for one DLNA action call.
 */
package org.fourthline.cling.model.action;

public class ActionInvocation {
}
