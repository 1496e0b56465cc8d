/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): charset conversion answer (charconvert/change.from): the converted text in outstr. */
package stark.common.apis.juhe.bean;

public class JhCharConvertBean {
    public String outstr;
}
