/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): news list page (toutiao/index). */
package stark.common.apis.juhe.bean;

import java.util.List;

public class JhNewsListBean {
    public String stat;
    public int page, pageSize;
    public List<Item> data;

    public static class Item {
        public String uniquekey, title, date, category, author_name, url;
    }
}
