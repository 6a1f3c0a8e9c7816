/*
 * Stand-in for the maker's channel reader: this build's channel is "official".
 */
package dt.hl.dabao.xstone.android.sdk.utils;

public class ChannelTools {
    public static String getChannel() {
        return "official";
    }
}
