package com.cynerex.zjy.mainapp.video.toupin;

/**
 * Helpers for casting to a TV over DLNA: the name of the TV's playback service and the DIDL-Lite
 * description of the video that is sent with its address.
 */
public class ToupinUtils {

    /**
     * UPnP service type of a renderer's transport control.
     */
    public static final String AV_TRANSPORT_SERVICE = "AVTransport";

    private ToupinUtils() {
    }

    /**
     * Describes the video at url as one DIDL-Lite video item (duration as h:mm:ss or seconds as
     * sent).
     */
    public static String pushMediaToRender(String url, String id, String name, String duration) {
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"" + escape(id) + "\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + escape(name) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\" duration=\"" + escape(duration) + "\">"
                + escape(url) + "</res>"
                + "</item></DIDL-Lite>";
    }

    private static String escape(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
