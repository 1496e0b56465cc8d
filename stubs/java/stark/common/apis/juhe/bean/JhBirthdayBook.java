/* Stand-in for the maker's Juhe bean (stark.common.apis.juhe.bean): birthday book (fapig/birthdayBook/query). */
package stark.common.apis.juhe.bean;

public class JhBirthdayBook {
    public String date, xingzuo, element, flower;
}
