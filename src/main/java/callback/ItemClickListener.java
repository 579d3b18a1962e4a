/*
 * Reports a click on a list item by its position and a type code.
 */
package callback;

public interface ItemClickListener {
    void onitemclick(int position , int type);
}
