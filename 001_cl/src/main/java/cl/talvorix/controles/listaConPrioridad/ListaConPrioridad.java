/*
 * Panel with two JLists side by side and two buttons between them: ">" moves the marked available
 * items to the end of the selected list, and "<" moves them back. Both buttons go through mover,
 * which removes items from one ModeloListaVector and appends them to the other, so each move edits
 * the lists behind the models. setDisponibles wraps the caller's own list, so later moves add to
 * and remove from that list itself. The selected list starts with an empty model of its own, and
 * disabling the panel disables all four controls.
 */
package cl.talvorix.controles.listaConPrioridad;

import java.util.List;

import javax.swing.JList;

/**
 * Available and selected lists, with buttons that move the marked items from one to the other.
 * Both lists need a ModeloListaVector: a moved item leaves its list and is appended to the other.
 */
public class ListaConPrioridad extends javax.swing.JPanel {

    public ListaConPrioridad() {
        initComponents();
    }

    /**
     * Exposed so callers can read the items or install a model; any model put on either list must
     * be a ModeloListaVector, or a move fails on the cast.
     */
    public JList getListaDisponibles() {
        return listaDisponibles;
    }

    public JList getListaSeleccionadas() {
        return listaSeleccionadas;
    }

    /**
     * Shows the given items as available.
     */
    public void setDisponibles(List disponibles) {
        // Only the available list's model is replaced; the selected list keeps its current items.
        listaDisponibles.setModel(new ModeloListaVector(disponibles));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // JPanel.setEnabled does not reach the children, so each list and button is set here too.
        super.setEnabled(enabled);
        listaDisponibles.setEnabled(enabled);
        listaSeleccionadas.setEnabled(enabled);
        botonAgregar.setEnabled(enabled);
        botonQuitar.setEnabled(enabled);
    }

    /**
     * Moves the items marked in origen to the end of destino, keeping their order.
     */
    private void mover(JList origen, JList destino) {
        int[] indices = origen.getSelectedIndices();
        // Indices come in ascending order; with nothing marked there is nothing to move.
        if (indices.length == 0) {
            return;
        }
        ModeloListaVector modeloOrigen = (ModeloListaVector) origen.getModel();
        ModeloListaVector modeloDestino = (ModeloListaVector) destino.getModel();
        // Marks are cleared before the models change, so nothing stays marked in origen after the
        // move.
        origen.clearSelection();
        // Back to front, so the indices still to remove stay valid.
        Object[] movidos = new Object[indices.length];
        // Each item is stored at its own position i, so movidos ends in list order. Example: with
        // 1 and 3 marked in [A, B, C, D], D is removed first, then B. That leaves [A, C] and
        // appends B, then D, to destino.
        for (int i = indices.length - 1; i >= 0; i--) {
            movidos[i] = modeloOrigen.remove(indices[i]);
        }
        for (Object o : movidos) {
            modeloDestino.add(o);
        }
    }

    private void initComponents() {

        etiquetaDisponibles = new javax.swing.JLabel();
        etiquetaSeleccionadas = new javax.swing.JLabel();
        scrollDisponibles = new javax.swing.JScrollPane();
        listaDisponibles = new javax.swing.JList();
        scrollSeleccionadas = new javax.swing.JScrollPane();
        listaSeleccionadas = new javax.swing.JList();
        botonAgregar = new javax.swing.JButton();
        botonQuitar = new javax.swing.JButton();

        setOpaque(false);

        etiquetaDisponibles.setText("Disponibles");

        etiquetaSeleccionadas.setText("Seleccionados");

        // Both lists start with an empty model of their own, so mover can cast them before any
        // data is set.
        listaDisponibles.setModel(new ModeloListaVector());
        scrollDisponibles.setViewportView(listaDisponibles);

        listaSeleccionadas.setModel(new ModeloListaVector());
        scrollSeleccionadas.setViewportView(listaSeleccionadas);

        botonAgregar.setText(">");
        botonAgregar.setToolTipText("Agregar a los seleccionados");
        botonAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAgregarActionPerformed(evt);
            }
        });

        botonQuitar.setText("<");
        botonQuitar.setToolTipText("Quitar de los seleccionados");
        botonQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonQuitarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Both list columns start 160 wide and share any extra width; the button column between
        // them stretches to its widest button.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaDisponibles)
                    .addComponent(scrollDisponibles, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(botonAgregar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(botonQuitar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaSeleccionadas)
                    .addComponent(scrollSeleccionadas, javax.swing.GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The two titles share a baseline; the buttons start 20 pixels below the top of the lists,
        // which start 100 high and take any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiquetaDisponibles)
                    .addComponent(etiquetaSeleccionadas))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollDisponibles, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(botonAgregar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonQuitar))
                    .addComponent(scrollSeleccionadas, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))
                .addContainerGap())
        );
    }

    private void botonAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        mover(listaDisponibles, listaSeleccionadas);
    }

    private void botonQuitarActionPerformed(java.awt.event.ActionEvent evt) {
        mover(listaSeleccionadas, listaDisponibles);
    }

    private javax.swing.JButton botonAgregar;
    private javax.swing.JButton botonQuitar;
    private javax.swing.JLabel etiquetaDisponibles;
    private javax.swing.JLabel etiquetaSeleccionadas;
    private javax.swing.JList listaDisponibles;
    private javax.swing.JList listaSeleccionadas;
    private javax.swing.JScrollPane scrollDisponibles;
    private javax.swing.JScrollPane scrollSeleccionadas;
}
