/*
 * Callback interface that receives edit and delete actions for an item of type T.
 */
package pt.nos.net.utils.views.interfaces;

public interface OnScheduleListener<T> {

    void onEdit(T object);

    void onDelete(T object);
}
