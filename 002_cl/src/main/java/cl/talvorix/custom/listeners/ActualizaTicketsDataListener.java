/*
 * Refreshes the menu tree's tickets on any list-model event (added, removed or changed intervals)
 * without reading the event's details, and works only once registered on a list model.
 */
package cl.talvorix.custom.listeners;

import cl.talvorix.arqueo.logica.Arqueo;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ActualizaTicketsDataListener implements ListDataListener {

    @Override
    public void intervalAdded(ListDataEvent e) {
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void intervalRemoved(ListDataEvent e) {
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void contentsChanged(ListDataEvent e) {
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

}
