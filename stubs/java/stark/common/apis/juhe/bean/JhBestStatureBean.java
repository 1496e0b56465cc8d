/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): ideal weight for a height (fapig/stature/query). */
package stark.common.apis.juhe.bean;

public class JhBestStatureBean {
    public String sex, idealWeight, normalWeight;
    public int height;
}
