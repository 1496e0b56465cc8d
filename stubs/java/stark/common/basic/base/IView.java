/* Stand-in for the maker's MVP view marker (stark.common.basic): what a presenter talks to. */
package stark.common.basic.base;

public interface IView {
}
