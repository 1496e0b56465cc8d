/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): dream category (dream/category). */
package stark.common.apis.juhe.bean;

public class JhDreamCategoryBean {
    public String id, name, fid;
}
