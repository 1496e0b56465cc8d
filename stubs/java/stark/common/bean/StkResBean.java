/*
 * Stand-in for the maker's content-service bean (stark.common.bean.StkResBean), written from its
 * callers: one resource (guide) of a tag list, as the content service sends it.
 */
package stark.common.bean;

import java.io.Serializable;
import java.util.List;

public class StkResBean implements Serializable {

    private String name;
    private String thumbUrl;
    private String url;
    private List<String> tagNameList;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }
}
