/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): fuel prices of a province (gnyj/query). */
package stark.common.apis.juhe.bean;

import com.google.gson.annotations.SerializedName;

public class JhGnyjBean {
    public String city;
    @SerializedName("92h") public String p92;
    @SerializedName("95h") public String p95;
    @SerializedName("98h") public String p98;
    @SerializedName("0h") public String p0;
}
