/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): IP address place (ip/ipNewV3). */
package stark.common.apis.juhe.bean;

public class JhIpAddrBean {
    public String Country, Province, City, Isp;
}
