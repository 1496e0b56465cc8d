/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): news article (toutiao/content). */
package stark.common.apis.juhe.bean;

public class JhNewDetailBean {
    public String uniquekey, content;
    public JhNewsListBean.Item detail;
}
