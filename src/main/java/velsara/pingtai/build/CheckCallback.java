/*
 * Declares five callbacks. They receive a numeric code with a message, a code with a message and a
 * URL, or a URL alone.
 */
package velsara.pingtai.build;

public interface CheckCallback {

    public void rePluginUpdate(int code, String message);

    public void otherResponse(int code, String message, String pUrl);

    public void otherResponse1(int code, String message, String pUrl);

    public void downLoad(String url);

    public void goToWeb(String url);
}
