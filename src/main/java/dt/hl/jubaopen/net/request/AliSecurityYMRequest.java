/*
 * Request body that adds aliCode, aliSession and aliSign to the BaseRequest envelope through plain
 * getters and setters. aliCode stays 0 and the strings stay null until set.
 */
package dt.hl.jubaopen.net.request;

public class AliSecurityYMRequest extends BaseRequest {
    private int aliCode;
    private String aliSession;
    private String aliSign;

    public int getAliCode() {
        return this.aliCode;
    }

    public String getAliSession() {
        return this.aliSession;
    }

    public String getAliSign() {
        return this.aliSign;
    }

    public void setAliCode(int aliCode) {
        this.aliCode = aliCode;
    }

    public void setAliSession(String aliSession) {
        this.aliSession = aliSession;
    }

    public void setAliSign(String aliSign) {
        this.aliSign = aliSign;
    }
}
