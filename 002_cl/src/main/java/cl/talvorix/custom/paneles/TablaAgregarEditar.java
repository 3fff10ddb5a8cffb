/*
 * Swing panel that lists elements in a table and offers Agregar, Editar and Eliminar buttons. Each
 * button asks an AbstractAccionAgregarEditarTabla for the new or edited element, then changes the
 * ModeloTablaVector. When a NotificarCrud is set, its pre and post hooks run around each model
 * change. agregarParaTabla, the titles and dimensionAgregarEditar must be set before the buttons
 * are used, because they are read without null checks.
 */
package cl.talvorix.custom.paneles;

import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.controles.mensajes.DialogoSiNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class TablaAgregarEditar<T> extends javax.swing.JPanel {

    /**
     * Current element model; setTableModel replaces it, so references obtained earlier from getTm
     * stop matching the table.
     */
    private ModeloTablaVector<T> tm;
    private AbstractAccionAgregarEditarTabla<T> agregarParaTabla;
    private String tituloAgregar;
    private String tituloEditar;
    private Dimension dimensionAgregarEditar;
    /**
     * Raw type, so elements reach the hooks unchecked; when null, no hooks are called.
     */
    private NotificarCrud notificarCrud;
    /**
     * Static and read once in the constructor, so a change affects only panels built afterwards.
     */
    public static Color colorFondoTabla = Color.WHITE;

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTable tabla;

    public TablaAgregarEditar() {
        initComponents();
        // This model is not attached to the table, which shows the placeholder model from
        // initComponents until setTableModel runs.
        tm = new ModeloTablaVector<>();
        this.scrollPane.getViewport().setBackground(colorFondoTabla);
    }

    public void setHeaders(List<String> h) {
        // Sets headers on the current model only; setTableModel discards it along with these
        // headers.
        tm.setHeaders(h);
    }

    public void setTableModel(List<T> m, List<String> h) {
        // Each call builds and attaches a fresh model, so the headers and elements passed here
        // fully replace earlier ones.
        this.tm = new ModeloTablaVector<>();
        this.tm.setHeaders(h);
        this.tm.setElements(m);
        this.tabla.setModel(tm);

    }

    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        setOpaque(false);

        scrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        // Four-by-four placeholder shown until setTableModel attaches real data.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        scrollPane.setViewportView(tabla);

        jButton1.setText("Agregar");
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Editar");
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setText("Eliminar");
        jButton3.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton3)
                        .addContainerGap(49, Short.MAX_VALUE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
        );

        // The three buttons share one width, that of the widest.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jButton1, jButton2, jButton3});

        // Buttons sit along the bottom, and the table stops 54 pixels above the panel's bottom
        // edge to leave room for them.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(222, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton1)
                                .addComponent(jButton2)
                                .addComponent(jButton3)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)
                                .addGap(54, 54, 54)))
        );
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        agregar();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        editar();
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        borrar();
    }

    private void agregar() {
        // The current row count is passed along, for example 3 for a three-row table; a null
        // result leaves both the table and the hooks untouched.
        T ra = agregarParaTabla.agregar(tm.getRowCount(), tituloAgregar, dimensionAgregarEditar.width, dimensionAgregarEditar.height);

        if (ra == null) {
            return;
        }
        if (notificarCrud != null) {
            notificarCrud.notificarPreAgregar(ra);
        }

        // The pre-hook runs before the model gains the row and the post-hook after, so a hook can
        // persist first and count rows afterwards.
        tm.addNewElement(ra);
        
        if (notificarCrud != null) {
            notificarCrud.notificarPostAgregar(ra);
        }

    }

    private void editar() {
        if (tabla.getSelectedRow() == - 1) {
            return;
        }
        // The view's selected row indexes the element list directly, which holds only while the
        // table is neither sorted nor filtered.
        T ra = tm.getElements().get(tabla.getSelectedRow());
        
        T r = agregarParaTabla.editar(tituloEditar, dimensionAgregarEditar.width, dimensionAgregarEditar.height, ra);

        if (r == null) {
            return;
        }
        if (notificarCrud != null) {
            notificarCrud.notificarPreModificar(r);
        }

        // The returned element, which may be a different object from ra, replaces the old one at
        // the same index, read again from the selection after the dialog closes.
        this.tm.getElements().set(tabla.getSelectedRow(), r);
        if (notificarCrud != null) {
            notificarCrud.notificarPostModificar(r);
        }

        // The list was changed directly, so the table is told afterwards to redraw all rows.
        tm.fireTableDataChanged();

    }

    private void borrar() {
        int[] indices = tabla.getSelectedRows();
        // Boxed copy of the indices, because Arrays.sort with a comparator such as
        // Collections.reverseOrder works only on object arrays.
        Integer[] indicesSeleccionados = new Integer[indices.length];
        // With nothing selected, only an information dialog is shown, and no hooks run.
        if (indices.length == 0) {
            DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", "Debe seleccionar un elemento para borrar");
            cd.setVisible(true);
            return;
        }

        /**
         * Diálogo SINO
         */
        String mensaje;
        if (indices.length > 1) {
            mensaje = "Está seguro que desea borrar los elementos seleccionados?";
        } else {
            mensaje = "Está seguro que desea borrar el elemento seleccionado?";
        }
        DialogoSiNo dsn = new DialogoSiNo(Arqueo.getInstancia().getPantallaPrincipal(), true, "Advertencia", mensaje);

        dsn.setVisible(true);
        // Any answer other than Sí leaves all rows in place.
        if (!dsn.isClickEnOpcionSi()) {
            return;
        }

        int i = 0;
        for (int intVal : indices) {
            indicesSeleccionados[i] = new Integer(intVal);
            i++;
        }

        // De mayor a menor, para que los índices restantes sigan siendo válidos al eliminar
        Arrays.sort(indicesSeleccionados, Collections.reverseOrder());

        // Selected rows 1, 4 and 2, for example, are removed in the order 4, 2, 1, and each one
        // fires its own refresh and runs the hooks for that single element.
        for (int iden : indicesSeleccionados) {
            T ra = tm.getElements().get(iden);

            if (notificarCrud != null) {
                notificarCrud.notificarPreEliminar(ra);
            }

            // iden is a primitive int, so List.remove(int) removes by position rather than by
            // element.
            this.tm.getElements().remove(iden);
            this.tm.fireTableDataChanged();

            if (notificarCrud != null) {
                notificarCrud.notificarPostEliminar(ra);
            }

        }
    }

    public void setRenderer(Class c, RendererTablaVector r) {
        this.tabla.setDefaultRenderer(c, r);
    }

    public AbstractAccionAgregarEditarTabla<T> getAgregarParaTabla() {
        return agregarParaTabla;
    }

    public void setAgregarParaTabla(AbstractAccionAgregarEditarTabla<T> agregarParaTabla) {
        this.agregarParaTabla = agregarParaTabla;
    }

    public String getTituloAgregar() {
        return tituloAgregar;
    }

    public void setTituloAgregar(String tituloAgregar) {
        this.tituloAgregar = tituloAgregar;
    }

    public String getTituloEditar() {
        return tituloEditar;
    }

    public void setTituloEditar(String tituloEditar) {
        this.tituloEditar = tituloEditar;
    }

    public Dimension getDimensionAgregarEditar() {
        return dimensionAgregarEditar;
    }

    public void setDimensionAgregarEditar(Dimension dimensionAgregarEditar) {
        this.dimensionAgregarEditar = dimensionAgregarEditar;
    }

    public ModeloTablaVector<T> getTm() {
        return tm;
    }
    

    public JTable getTabla() {
        return tabla;
    }

    public NotificarCrud getNotificarCrud() {
        return notificarCrud;
    }

    public void setNotificarCrud(NotificarCrud notificarCrud) {
        this.notificarCrud = notificarCrud;
    }

    public JScrollPane getScrollPane() {
        return scrollPane;
    }

    public void setScrollPane(JScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    @Override
    public void setEnabled(boolean b) {
        // The buttons follow the panel's enabled state, but the table is left enabled.
        super.setEnabled(b); 
        jButton1.setEnabled(b);
        jButton2.setEnabled(b);
        jButton3.setEnabled(b);
    }

}
