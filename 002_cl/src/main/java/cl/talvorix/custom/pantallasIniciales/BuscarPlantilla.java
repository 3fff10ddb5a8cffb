/*
 * Lists the template records not marked deleted and, when one is chosen, saves a copy of it as a
 * new record and opens it for editing. iniciar loads the templates into a fresh list model and
 * selects the first one. The create button runs crearRegistro, which duplicates the template
 * through Duplicador, resets the copy's collections, saves it with GenericManager and then
 * attaches six images, each in its own transaction. The new record is then set as the current one
 * on Arqueo.getInstancia() before the screen switches to FICHA_POSTULACION. The gradient colours
 * and the logo are fixed at construction, and paintComponent draws the logo over the gradient.
 */
package cl.talvorix.custom.pantallasIniciales;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.duplicador.Duplicador;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.AdscripcionCultural;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.Cronologia;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.arqueo.util.NombreUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

/**
 * Lists the templates and creates a new record from the chosen one, with the values Duplicador
 * copies. color1 and color2 are the gradient's, color3 the text's; the accessible edition sets
 * them before the screen is made.
 */
public class BuscarPlantilla extends PantallaGradiente {

    /**
     * Read only while the constructor runs (color3 through initComponents), so a later change
     * reaches only screens built afterwards.
     */
    public static Color color1 = new Color(225, 255, 255);
    public static Color color2 = new Color(255, 255, 255);
    public static Color color3 = Color.BLACK;

    /**
     * Chosen once in the constructor by accessibility mode, and drawn again on every repaint.
     */
    private UtilidadesDibujo logoArqueo;
    /**
     * Null until iniciar runs; each call builds a new model instead of clearing the old one, so
     * the list shows the result of the latest query.
     */
    private DefaultListModel<EntidadArqueologica> plantillas;

    public BuscarPlantilla() {
        super(color1, color2);
        initComponents();
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // The gradient is painted first so the logo drawn next stays on top; swapping the two
        // calls would hide the logo.
        super.paintComponent(g);
        // Swing passes a Graphics2D when painting components, which this cast relies on; the
        // logo's top left corner sits at 33, 17.
        logoArqueo.dibujarEn((java.awt.Graphics2D) g, 33, 17);
    }

    /**
     * Rereads the templates (none deleted) each time the screen is entered.
     */
    public void iniciar() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // Ordering by id keeps the order stable between visits, so the template with the lowest id
        // is the one preselected below.
        String q = "select e from EntidadArqueologica e where e.plantilla=true and e.borrado=false order by e.idEntidadArqueologica";
        // The untyped query result is assigned straight to a typed list.
        List<EntidadArqueologica> lista = em.createQuery(q).getResultList();
        plantillas = new DefaultListModel<EntidadArqueologica>();
        for (EntidadArqueologica e : lista) {
            plantillas.addElement(e);
        }
        listaPlantillas.setModel(plantillas);
        // Preselecting the first row lets the user create without clicking; with no templates
        // nothing is selected and the button below is disabled.
        if (!plantillas.isEmpty()) {
            listaPlantillas.setSelectedIndex(0);
        }
        botonCrear.setEnabled(!plantillas.isEmpty());
    }

    /**
     * Creates and saves a record with the template's values. Collections Duplicador does not copy
     * stay empty, and the six images the images question reads are made, as in a new record.
     */
    EntidadArqueologica crearRegistro(EntidadArqueologica plantilla) {
        EntidadArqueologica nueva = new Duplicador().duplicar(plantilla);

        // Each section getter must return a non-null object here, or the resets below throw
        // NullPointerException before anything is saved.
        Descripcion descripcion = nueva.getDescripcion();
        descripcion.setTipologiaFpCollection(new ArrayList<>());
        descripcion.setPeriodoEspecificoCollection(new ArrayList<PeriodoEspecifico>());
        descripcion.setAdscripcionCulturalCollection(new ArrayList<AdscripcionCultural>());
        descripcion.setCronologiaCollection(new ArrayList<Cronologia>());
        DescripcionAmbiental da = nueva.getDescripcionAmbiental();
        da.setCondicionEmplazamientoCollection(new ArrayList<>());
        da.setCubiertaYCoberturaCollection(new ArrayList<>());
        EvidenciasCulturales ec = nueva.getEvidenciasCulturales();
        ec.setEvidenciaInmuebleCollection(new ArrayList<>());
        ec.setEvidenciaMuebleCollection(new ArrayList<>());
        ec.setImagenCollection(new ArrayList<Imagen>());
        Conservacion con = nueva.getConservacion();
        con.setUsoSueloCollection(new ArrayList<>());
        con.setTipoAlteracionCollection(new ArrayList<>());
        nueva.getRepresentacion().setCoordenadasCollection(new ArrayList<>());
        RegistroFuentes rf = nueva.getRegistroFuentes();
        rf.setIntervencionCientificaCollection(new ArrayList<IntervencionCientifica>());
        rf.setOtrasIntervencionessCollection(new ArrayList<OtrasIntervenciones>());
        rf.setRegistroTerrenoGabinete(new ArrayList<RegistroTerrenoGabinete>());

        // The record is saved first; the loop below then links each Imagen to this saved record's
        // EvidenciasCulturales.
        new GenericManager<EntidadArqueologica>().add(nueva);

        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // Six separate transactions: if one fails, the record and the images already committed
        // stay saved, and the exception reaches botonCrearActionPerformed, so no screen change
        // happens.
        for (int i = 0; i < 6; i++) {
            em.getTransaction().begin();
            Imagen img = new Imagen();
            img.setEvidenciasCulturalesId(ec);
            // Adding the image to the in-memory collection as well lets the returned entity list
            // all six without a reload.
            ec.getImagenCollection().add(img);
            em.persist(img);
            em.getTransaction().commit();
        }
        return nueva;
    }

    private void botonCrearActionPerformed(ActionEvent evt) {
        // Null when the list is empty or the selection was cleared.
        EntidadArqueologica plantilla = listaPlantillas.getSelectedValue();
        if (plantilla == null) {
            return;
        }
        try {
            // The finally block restores the cursor even when crearRegistro throws; the exception
            // then goes on to the Swing event thread.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            EntidadArqueologica nueva = crearRegistro(plantilla);
            // The new record becomes the current one before the switch to FICHA_POSTULACION.
            Arqueo.getInstancia().setRegistroInvestigacion(nueva);
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    private void botonAnteriorActionPerformed(ActionEvent evt) {
        // Goes back without saving anything.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
    }

    private void initComponents() {

        etiquetaMultilinea1 = new EtiquetaMultilinea();
        scrollPlantillas = new JScrollPane();
        listaPlantillas = new JList<EntidadArqueologica>();
        botonCrear = new JButton();
        botonAnterior = new JButton();

        // The top border of 85 keeps the components below the area where paintComponent draws the
        // logo at y 17.
        setBorder(BorderFactory.createEmptyBorder(85, 20, 15, 20));

        etiquetaMultilinea1.setAlignConstant(EtiquetaMultilinea.ALINEAR_IZQUIERDA);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        etiquetaMultilinea1.setFColor(color3);
        etiquetaMultilinea1.setText("Seleccione la plantilla con la que desea crear el nuevo registro y presione \"Crear registro\".");

        // One template at a time, matching getSelectedValue in the create handler.
        listaPlantillas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Each template shows its names and category.
        listaPlantillas.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // The cast holds because the model only receives EntidadArqueologica objects from
                // iniciar.
                EntidadArqueologica e = (EntidadArqueologica) value;
                // Names come from NombreUtil by id and are trimmed, so a blank result falls back
                // to the placeholder text.
                String nombres = NombreUtil.getNombres(e.getIdEntidadArqueologica()).trim();
                if (nombres.isEmpty()) {
                    nombres = "Plantilla sin nombre";
                }
                // The category is appended only when set: names A with category B show as "A (B)",
                // names A without a category as "A".
                String categoria = e.getCategoriaId() != null ? " (" + e.getCategoriaId().getCategoria() + ")" : "";
                // The built string, not the entity, goes to the default renderer, so the cell
                // shows this text instead of the entity's toString.
                return super.getListCellRendererComponent(list, nombres + categoria, index, isSelected, cellHasFocus);
            }
        });
        scrollPlantillas.setViewportView(listaPlantillas);

        botonCrear.setText("Crear registro");
        botonCrear.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonCrearActionPerformed(evt);
            }
        });

        botonAnterior.setText("Anterior");
        botonAnterior.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonAnteriorActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Fixed sizes anchored top left: the card may be larger than the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 439, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scrollPlantillas, GroupLayout.PREFERRED_SIZE, 439, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botonAnterior, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonCrear, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Label 40 and list 210 high, then both buttons on one baseline; the trailing container
        // gap absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPlantillas, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonAnterior)
                    .addComponent(botonCrear))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private JButton botonAnterior;
    private JButton botonCrear;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private JList<EntidadArqueologica> listaPlantillas;
    private JScrollPane scrollPlantillas;
}
