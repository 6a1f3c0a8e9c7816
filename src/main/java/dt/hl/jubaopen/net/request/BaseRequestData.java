/*
 * Concrete BaseRequest that adds no fields, for requests needing only the common envelope.
 */
package dt.hl.jubaopen.net.request;

public class BaseRequestData extends BaseRequest {

    public BaseRequestData() {
    }

}
