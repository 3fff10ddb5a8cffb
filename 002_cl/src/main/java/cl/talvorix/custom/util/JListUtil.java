/*
 * Prepares a JList for reordering by drag and drop: each initializer gives the list a fresh empty
 * model, insert-style drop mode, dragging enabled and a new ListTransferHandler.
 */
package cl.talvorix.custom.util;

import cl.talvorix.controles.listaConPrioridad.ModeloLista;
import cl.talvorix.custom.paneles.descripcionDelEmplazamiento.ListTransferHandler;

import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.DropMode;
import javax.swing.JList;

public class JListUtil {

    public static  void initList(JList list) {
        DefaultListModel listModel = new DefaultListModel();

        // TODO usar modelo lista para tener metodos como upd y down
        list.setDropMode(DropMode.INSERT);
        list.setModel(listModel);
        list.setDragEnabled(true);
        list.setTransferHandler(new ListTransferHandler());
    }

    public static  void initListModelo(JList list) {
        // Same setup as initList, except the list is backed by a ModeloLista over an empty Vector
        // instead of a DefaultListModel.
        ModeloLista listModel = new ModeloLista(new Vector());

        list.setDropMode(DropMode.INSERT);
        list.setModel(listModel);
        list.setDragEnabled(true);
        list.setTransferHandler(new ListTransferHandler());
    }

    public static  void initListModeloVector(JList list) {
    }
}
