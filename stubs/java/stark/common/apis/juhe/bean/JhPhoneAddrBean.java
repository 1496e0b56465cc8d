/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): phone number place (mobile/get). */
package stark.common.apis.juhe.bean;

public class JhPhoneAddrBean {
    public String province, city, areacode, zip, company, card;
}
