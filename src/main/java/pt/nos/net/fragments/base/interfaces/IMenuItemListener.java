/*
 * Declares three no-argument menu actions: add, edit and save.
 */
package pt.nos.net.fragments.base.interfaces;

public interface IMenuItemListener {
    void add();

    void edit();

    void save();
}
