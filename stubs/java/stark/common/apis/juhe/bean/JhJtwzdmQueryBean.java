/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): traffic offence code (fapigw/wzdm/query). */
package stark.common.apis.juhe.bean;

public class JhJtwzdmQueryBean {
    public String code, content, fine, score;
}
