/*
 * Base type whose getLabel returns null unless a subclass overrides it.
 */
package app.pager.base;

public abstract class TransformerLabel {

    public String getLabel(){
        return null;
    }
}
