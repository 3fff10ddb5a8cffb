/*
 * Edits the coordinate list of the current entity's representation in a table, lets three or more
 * coordinates be marked as a polygon, and imports rows from CSV, GPX or plain-text files. The
 * constructor wires a placeholder model. iniciar later binds the table to the entity's coordinate
 * collection and restores the checkbox state. A CoordenadaNotificarCrud shared with the checkbox
 * sets the geometry type after table edits, and actualizarPoligono does the same after imports.
 * errorAlLlenar and getComponenteImpresion read the entity directly rather than the table.
 */
package cl.talvorix.custom.paneles.localizacion;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.importacion.ImportacionCoordenadasCSV;
import cl.talvorix.arqueo.importacion.ImportacionCoordenadasGPX;
import cl.talvorix.arqueo.importacion.ImportacionCoordenadasTextoPlano;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.custom.crud.CoordenadaNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.paneles.agregarEditar.coordenadas.CoordenadasAAET;
import cl.talvorix.custom.paneles.agregarEditar.coordenadas.CoordenadasRAET;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Table of the entity's representation coordinates (E, N), the polygon checkbox, and buttons to
 * import coordinates from CSV, GPX and plain-text files. At least one coordinate is required.
 */
public class CoordenadasPregunta extends AbstractPanelPregunta {

    /**
     * Created with the polygon checkbox, so both table edits and the checkbox handler go through
     * it to set the geometry type.
     */
    private CoordenadaNotificarCrud notificarCrud;

    /**
     * The two headers, in CoordenadasRAET's column order.
     */
    private List<String> getCabeceras() {
        // getComponenteImpresion writes its own copy of these texts, so a change here has to be
        // repeated there.
        List<String> cabeceras = new ArrayList<String>();
        cabeceras.add("Coordenada Este (E)");
        cabeceras.add("Coordenada Norte (N)");
        return cabeceras;
    }

    public CoordenadasPregunta() {
        // The components must exist before the table and the checkbox are configured below.
        initComponents();
        // Add and edit actions for Coordenadas rows, and the renderer that draws a row in the two
        // columns.
        AbstractAccionAgregarEditarTabla x = new CoordenadasAAET();
        tablaAgregarEditar1.setAgregarParaTabla(x);
        tablaAgregarEditar1.setRenderer(Coordenadas.class, new CoordenadasRAET());
        // An empty list until iniciar supplies the entity's coordinates.
        tablaAgregarEditar1.setTableModel(new ArrayList<Coordenadas>(), getCabeceras());
        // Reapplied after every setTableModel, as iniciar also does.
        UtilidadesTabla.fijarCabeceraMultilinea(tablaAgregarEditar1.getTabla());
        tablaAgregarEditar1.getTabla().setPreferredScrollableViewportSize(new Dimension(500, 250));
        // Needs the checkbox, so it can only be built after initComponents.
        notificarCrud = new CoordenadaNotificarCrud(poligonoCheckBox);
        tablaAgregarEditar1.setNotificarCrud(notificarCrud);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        tablaAgregarEditar1 = new TablaAgregarEditar<Coordenadas>();
        poligonoCheckBox = new javax.swing.JCheckBox();
        botonImportarCSV = new javax.swing.JButton();
        botonImportarGPX = new javax.swing.JButton();
        botonImportarTextoPlano = new javax.swing.JButton();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        poligonoCheckBox.setText("Las coordenadas forman un polígono");
        poligonoCheckBox.setOpaque(false);
        // Starts disabled; iniciar and actualizarPoligono enable it once there are at least three
        // coordinates.
        poligonoCheckBox.setEnabled(false);
        poligonoCheckBox.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                poligonoCheckBoxActionPerformed(evt);
            }
        });

        botonImportarCSV.setText("Importar CSV");
        botonImportarCSV.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonImportarCSVActionPerformed(evt);
            }
        });

        botonImportarGPX.setText("Importar GPX");
        botonImportarGPX.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonImportarGPXActionPerformed(evt);
            }
        });

        botonImportarTextoPlano.setText("Importar texto plano");
        botonImportarTextoPlano.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonImportarTextoPlanoActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Header and table stretch with the panel width. The three import buttons share one row,
        // with free space to their right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
            .addComponent(tablaAgregarEditar1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
            .addComponent(poligonoCheckBox)
            .addGroup(layout.createSequentialGroup()
                .addComponent(botonImportarCSV)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonImportarGPX)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonImportarTextoPlano)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Header fixed at 75 high, then a gap of 27, the table at its preferred height, the
        // checkbox, and the button row below.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addGap(27, 27, 27)
                .addComponent(tablaAgregarEditar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(poligonoCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonImportarCSV)
                    .addComponent(botonImportarGPX)
                    .addComponent(botonImportarTextoPlano))
                .addContainerGap(23, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void poligonoCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // The geometry type follows the new checkbox state, and then the menu tree's ticks are
        // refreshed to match.
        notificarCrud.fijarTipoGeometria();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    private void botonImportarCSVActionPerformed(java.awt.event.ActionEvent evt) {
        // Each importer writes rows straight into the table, after which the polygon state is
        // recomputed.
        new ImportacionCoordenadasCSV().importar(tablaAgregarEditar1);
        actualizarPoligono();
    }

    private void botonImportarGPXActionPerformed(java.awt.event.ActionEvent evt) {
        new ImportacionCoordenadasGPX().importar(tablaAgregarEditar1);
        actualizarPoligono();
    }

    private void botonImportarTextoPlanoActionPerformed(java.awt.event.ActionEvent evt) {
        new ImportacionCoordenadasTextoPlano().importar(tablaAgregarEditar1);
        actualizarPoligono();
    }

    /**
     * Importers add rows without the table's post-add notice, so this does its work: the polygon
     * box is enabled from three coordinates on, and the geometry type follows the count.
     */
    private void actualizarPoligono() {
        // More than two rows means three or more. With 2 rows the box is disabled and unchecked;
        // with 3 it is enabled and keeps its selection.
        boolean habilitado = tablaAgregarEditar1.getTm().getRowCount() > 2;
        poligonoCheckBox.setEnabled(habilitado);
        if (!habilitado) {
            // Unchecked so that a list cut below three coordinates is never left marked as a
            // polygon.
            poligonoCheckBox.setSelected(false);
        }
        // Called on every import, even one that added no rows.
        notificarCrud.fijarTipoGeometria();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void iniciar() {
        // Fills the question header from the inherited nodo field.
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, this.nodo);
        Representacion representacion = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        // The cast requires the representation's coordinate collection to be a List.
        List<Coordenadas> coordenadas = (List<Coordenadas>) representacion.getCoordenadasCollection();
        tablaAgregarEditar1.setTableModel(coordenadas, getCabeceras());
        UtilidadesTabla.fijarCabeceraMultilinea(tablaAgregarEditar1.getTabla());

        tablaAgregarEditar1.setTituloAgregar("Agregar");
        tablaAgregarEditar1.setTituloEditar("Editar");
        // Size of the add and edit dialog for one coordinate.
        tablaAgregarEditar1.setDimensionAgregarEditar(new Dimension(300, 230));

        // The box shows the saved geometry and is enabled only with three or more coordinates.
        boolean poligono = representacion.getGeometriaRepresentacionId() != null
                && "Poligono".equals(representacion.getGeometriaRepresentacionId().getValor());
        // A null geometry id, or any value other than "Poligono", leaves the box unchecked.
        poligonoCheckBox.setSelected(poligono);
        poligonoCheckBox.setEnabled(coordenadas.size() > 2);
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        // Turns off the table, the polygon box and all three import buttons; activar and terminar
        // do nothing here.
        tablaAgregarEditar1.setEnabled(false);
        poligonoCheckBox.setEnabled(false);
        botonImportarCSV.setEnabled(false);
        botonImportarGPX.setEnabled(false);
        botonImportarTextoPlano.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Checks the entity, not the table. A null or empty collection returns the message;
        // anything else returns null.
        Representacion representacion = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        if (representacion.getCoordenadasCollection() == null || representacion.getCoordenadasCollection().isEmpty()) {
            return "Debe ingresar al menos una coordenada.";
        }
        return null;
    }

    /**
     * A title marked with "*" and the table as text: "2#2#", the two headers, then E and N of
     * each coordinate, each field ending in "#".
     */
    @Override
    public Object getComponenteImpresion() {
        // Example with one coordinate: the vector holds "*Coordenadas" and then "2#2#Coordenada
        // Este (E)#Coordenada Norte (N)#", followed by the formatted E, "#", the formatted N and
        // "#".
        Vector componentes = new Vector();
        componentes.add("*Coordenadas");
        String texto = "2#2#";
        texto += "Coordenada Este (E)#Coordenada Norte (N)#";
        Representacion representacion = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        // Expects a non-null coordinate collection; an empty one prints only the headers.
        for (Coordenadas c : representacion.getCoordenadasCollection()) {
            // Both axes go through the shared formatter of CoordenadasRAET.
            texto += CoordenadasRAET.formatter.format(c.getEjeX()) + "#" + CoordenadasRAET.formatter.format(c.getEjeY()) + "#";
        }
        componentes.add(texto);
        return componentes;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonImportarCSV;
    private javax.swing.JButton botonImportarGPX;
    private javax.swing.JButton botonImportarTextoPlano;
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private javax.swing.JCheckBox poligonoCheckBox;
    private TablaAgregarEditar<Coordenadas> tablaAgregarEditar1;
    // End of variables declaration//GEN-END:variables
}
