/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): dream entry (dream/query). */
package stark.common.apis.juhe.bean;

public class JhDreamDetailBean {
    public String id, cid, title, des;
}
