/*
 * Plain stand-in for a DLNA (UPnP) response message.
 */
package org.fourthline.cling.model.message;

public class UpnpResponse {
}
