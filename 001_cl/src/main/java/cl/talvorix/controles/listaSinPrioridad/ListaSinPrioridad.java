/*
 * The user types into campoTexto and presses Agregar, or marks rows and presses Quitar. Agregar
 * trims the text, builds an item with generaObjetoLista and appends it through the list's
 * ModeloListaVector. Quitar removes the marked rows one at a time and passes each one to every
 * registered object before removing the next. The list's model is read and cast on every press, so
 * it can be replaced through getLista as long as it stays a ModeloListaVector.
 */
package cl.talvorix.controles.listaSinPrioridad;

import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

/**
 * Free-text list: the user types a text and adds it, or removes the marked items. The given
 * GeneraObjetoLista turns the text into the list's object, and each removed item is passed to the
 * registered NotificarEliminarI. The list needs a ModeloListaVector.
 */
public class ListaSinPrioridad extends javax.swing.JPanel {

    /**
     * Must be set before the user adds non-blank text; a null here fails on the first add.
     */
    private GeneraObjetoLista generaObjetoLista;
    /**
     * Registration order is notification order; registering the same object twice notifies it
     * twice, and no method removes a registration.
     */
    private List<NotificarEliminarI> aNotificar = new ArrayList<NotificarEliminarI>();

    public ListaSinPrioridad() {
        initComponents();
    }

    /**
     * Any model installed here must be a ModeloListaVector, or both buttons fail on the cast.
     */
    public JList getLista() {
        return lista;
    }

    public String getEtiqueta() {
        return etiqueta.getText();
    }

    public void setEtiqueta(String texto) {
        etiqueta.setText(texto);
    }

    public void setGeneraObjetoLista(GeneraObjetoLista generaObjetoLista) {
        this.generaObjetoLista = generaObjetoLista;
    }

    /**
     * Registers an object that is handed each item removed from the list.
     */
    public void registrarObjetoaNotificar(NotificarEliminarI objeto) {
        aNotificar.add(objeto);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each child is disabled separately, as JPanel.setEnabled does not reach them.
        super.setEnabled(enabled);
        campoTexto.setEnabled(enabled);
        lista.setEnabled(enabled);
        botonAgregar.setEnabled(enabled);
        botonQuitar.setEnabled(enabled);
    }

    private void initComponents() {

        etiqueta = new javax.swing.JLabel();
        campoTexto = new javax.swing.JTextField();
        botonAgregar = new javax.swing.JButton();
        scrollLista = new javax.swing.JScrollPane();
        lista = new javax.swing.JList();
        botonQuitar = new javax.swing.JButton();

        setOpaque(false);

        // Style 1 is bold, at 12 point; "Etiqueta" shows until setEtiqueta replaces it.
        etiqueta.setFont(new java.awt.Font("Arial", 1, 12));
        etiqueta.setText("Etiqueta");

        botonAgregar.setText("Agregar");
        botonAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAgregarActionPerformed(evt);
            }
        });

        lista.setModel(new ModeloListaVector());
        scrollLista.setViewportView(lista);

        botonQuitar.setText("Quitar");
        botonQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonQuitarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The field and the list share a column that starts 280 wide and takes extra width; the
        // button column at its right stretches to its widest button.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(etiqueta)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(campoTexto, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                            .addComponent(scrollLista, javax.swing.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(botonAgregar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(botonQuitar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        // Agregar shares the field's baseline, and Quitar lines up with the top of the list, which
        // starts 100 high.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiqueta)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(campoTexto, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonAgregar))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollLista, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addComponent(botonQuitar))
                .addContainerGap())
        );
    }

    /**
     * Adds the object made from the typed text; blank text adds nothing.
     */
    private void botonAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        // Trimmed first, so "  pan " becomes "pan" and text made only of spaces adds nothing.
        String texto = campoTexto.getText().trim();
        if (texto.length() == 0) {
            return;
        }
        Object nuevo = generaObjetoLista.generar(texto);
        ((ModeloListaVector) lista.getModel()).add(nuevo);
        // Cleared only after the item is added, so if generar throws, the typed text stays.
        campoTexto.setText("");
    }

    /**
     * Removes the marked items and passes each one to the registered objects.
     */
    private void botonQuitarActionPerformed(java.awt.event.ActionEvent evt) {
        // With nothing marked, the loop does not run and nobody is notified.
        int[] indices = lista.getSelectedIndices();
        ModeloListaVector modelo = (ModeloListaVector) lista.getModel();
        lista.clearSelection();
        // Back to front, so the indices still to remove stay valid.
        for (int i = indices.length - 1; i >= 0; i--) {
            // Notifications follow removal order, from the highest index down: with [A, B, C] and
            // 0 and 2 marked, C is removed and notified before A. The value notificar returns is
            // ignored.
            Object eliminado = modelo.remove(indices[i]);
            for (NotificarEliminarI n : aNotificar) {
                n.notificar(eliminado);
            }
        }
    }

    private javax.swing.JButton botonAgregar;
    private javax.swing.JButton botonQuitar;
    private javax.swing.JTextField campoTexto;
    private javax.swing.JLabel etiqueta;
    private javax.swing.JList lista;
    private javax.swing.JScrollPane scrollLista;
}
