/*
 * Token-login body adding sim, gps_info, operator and initFlag to the BaseRequest envelope, which
 * already carries token and device fields. The extra fields are plain properties: the strings stay
 * null and initFlag stays 0 until set.
 */
package dt.hl.jubaopen.net.request;

public class TokenLoginRequest extends BaseRequest {

    private String sim;
    private String gps_info;
    private String operator;
    private int initFlag;


    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getGps_info() {
        return gps_info;
    }

    public void setGps_info(String gps_info) {
        this.gps_info = gps_info;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getInitFlag() {
        return initFlag;
    }

    public void setInitFlag(int initFlag) {
        this.initFlag = initFlag;
    }
}
