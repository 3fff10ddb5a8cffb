/*
 * Lets the user pick a saved archaeological record from a table and set its category to either
 * archaeological site or isolated find. Each time the panel becomes visible, a component listener
 * rereads the records through a JPQL query into a ModeloTablaVector of ResumenEntidad shown in the
 * table. Pressing Cambiar takes the selected row, looks up the category whose text equals the
 * chosen radio button's label, merges the entity and rereads the list; Volver returns to the start
 * menu. The row index is the shared link between the table selection and the registros list.
 */
package cl.talvorix.arqueo.pantallas.cargarRegistro;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.NombreUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.pantallasIniciales.ResumenEntidad;
import cl.talvorix.custom.renderers.TablaRegistrosRenderer;
import cl.talvorix.custom.searchers.CategoriaSearcher;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

/**
 * Changes a saved record's type (archaeological site or isolated find). The list is reread each
 * time the screen is shown; the screen only goes back to the start menu.
 */
public class CambiarRegistroPanel extends PantallaGradiente {

    /**
     * Logo painted over the background; its image depends on whether the accessible edition is
     * active.
     */
    private UtilidadesDibujo logoArqueo;
    /**
     * Indexed by table row in cambiarTipo and botonCambiarActionPerformed; replaced on every
     * cargarRegistros() call.
     */
    private ModeloTablaVector<ResumenEntidad> registros;

    public CambiarRegistroPanel() {
        // The gradient colours go to the superclass, but paintComponent below covers the whole
        // area itself.
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
        // The screen is entered without iniciar(): the list loads when it is shown.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                cargarRegistros();
            }
        });
    }

    /**
     * Fills the whole panel with white, or with the environment background colour in the
     * accessible edition, then draws the logo at (33, 17); the 85-pixel top border set in
     * initComponents keeps the controls below it.
     */
    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {
            g2d.setColor(Color.WHITE);
        } else {
            g2d.setColor(Ambiente.colorFondo());
        }
        g2d.fillRect(0, 0, getWidth(), getHeight());
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    /**
     * Lists the records (no templates, none deleted) with their names and current type.
     */
    void cargarRegistros() {
        // The left join keeps records that have no category; they come back with a null second
        // column and so a null type. Ordering by id keeps the list order independent of the type
        // just changed.
        String q = "select e.idEntidadArqueologica, c.categoria from EntidadArqueologica e left join e.categoriaId c where "
                + EntidadArqueologicaUtil.entidadNoEsPlantillaNoEstaBorrado + " order by e.idEntidadArqueologica";
        List<Object[]> filas = Arqueo.getInstancia().getEntityManager().createQuery(q).getResultList();
        List<ResumenEntidad> lista = new ArrayList<ResumenEntidad>();
        // Each row is {Integer id, String category}; the display name is fetched per record and
        // trimmed, so a list of n records makes n extra name lookups.
        for (Object[] fila : filas) {
            ResumenEntidad r = new ResumenEntidad((Integer) fila[0], (String) fila[1]);
            r.setNombre(NombreUtil.getNombres(r.getId()).trim());
            lista.add(r);
        }
        // registros and the table model are replaced together, so row indices taken from the table
        // after this call point into the new list.
        registros = UtilidadesTabla.configurarModeloTabla(lista, tablaRegistros, "Nombre", "Tipo de registro");
        TablaRegistrosRenderer renderer = new TablaRegistrosRenderer();
        tablaRegistros.setDefaultRenderer(ResumenEntidad.class, renderer);
    }

    /**
     * Gives the record in the row the category with that text.
     */
    void cambiarTipo(int fila, String tipo) {
        // fila must be a valid table row, since it indexes registros directly. The category is
        // matched by its text, so tipo must equal a stored category name, for example the radio
        // label "Hallazgo aislado". After the merge the whole list is reread so the type column
        // shows the new value.
        ResumenEntidad r = registros.getElements().get(fila);
        Categoria categoria = new CategoriaSearcher().search(tipo);
        EntidadArqueologica ea = EntidadArqueologicaUtil.getEntidadArqueologica(r.getId());
        ea.setCategoriaId(categoria);
        new GenericManager<EntidadArqueologica>().merge(ea);
        cargarRegistros();
    }

    private void botonCambiarActionPerformed(ActionEvent evt) {
        // Single selection mode makes this the only selected row; -1 means none, which only shows
        // a notice and stops.
        int fila = tablaRegistros.getSelectedRow();
        if (fila == -1) {
            DialogoCerrar dc = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Cambiar registro", "Debe seleccionar un registro");
            dc.setLocationRelativeTo(null);
            dc.setVisible(true);
            return;
        }
        // The two radios share a button group with Sitio selected at start, so exactly one is
        // always selected and the else branch means isolated find. The button text doubles as the
        // category text searched in cambiarTipo.
        String tipo = radioSitio.isSelected() ? radioSitio.getText() : radioHallazgo.getText();
        // The name is read before cambiarTipo because that call rebuilds registros.
        String nombre = registros.getElements().get(fila).getNombre();
        cambiarTipo(fila, tipo);
        DialogoCerrar dc = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Cambiar registro",
                "El registro " + nombre + " ahora es: " + tipo);
        dc.setLocationRelativeTo(null);
        dc.setVisible(true);
    }

    private void botonVolverActionPerformed(ActionEvent evt) {
        // Returns to the start menu without saving anything; a pending radio choice is simply
        // dropped.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    private void initComponents() {

        grupoTipo = new ButtonGroup();
        etiquetaMultilinea1 = new EtiquetaMultilinea();
        scrollRegistros = new JScrollPane();
        tablaRegistros = new JTable();
        panelTipo = new JPanel();
        radioSitio = new JRadioButton();
        radioHallazgo = new JRadioButton();
        botonCambiar = new JButton();
        botonVolver = new JButton();

        // The 85-pixel top margin leaves room for the logo painted at y 17.
        setBorder(BorderFactory.createEmptyBorder(85, 30, 15, 30));

        etiquetaMultilinea1.setAlignConstant(EtiquetaMultilinea.ALINEAR_IZQUIERDA);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        etiquetaMultilinea1.setText("Para cambiar el tipo de un registro, selecciónelo en la lista, indique si corresponde a un sitio arqueológico o a un hallazgo aislado y presione \"Cambiar\".");

        // Single selection keeps getSelectedRow() meaningful as the one record to change.
        tablaRegistros.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        scrollRegistros.setViewportView(tablaRegistros);

        // The transparent panel and radios let the painted background show behind the type choice.
        panelTipo.setOpaque(false);
        grupoTipo.add(radioSitio);
        radioSitio.setSelected(true);
        radioSitio.setText("Sitio arqueológico");
        radioSitio.setContentAreaFilled(false);
        panelTipo.add(radioSitio);
        grupoTipo.add(radioHallazgo);
        radioHallazgo.setText("Hallazgo aislado");
        radioHallazgo.setContentAreaFilled(false);
        panelTipo.add(radioHallazgo);

        botonCambiar.setText("Cambiar");
        botonCambiar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonCambiarActionPerformed(evt);
            }
        });

        botonVolver.setText("Volver");
        botonVolver.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonVolverActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Sizes anchored top left, like the window's other screens; the list and the gap before the
        // buttons shrink to the accessible edition's narrower window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaMultilinea1, 0, 849, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scrollRegistros, 0, 849, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(panelTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 313, 313)
                        .addComponent(botonCambiar, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonVolver, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Fixed heights of 40 for the instructions and 380 for the list, with the type choice and
        // both buttons centred on one line below.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollRegistros, GroupLayout.PREFERRED_SIZE, 380, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(panelTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonCambiar)
                    .addComponent(botonVolver))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private JButton botonCambiar;
    private JButton botonVolver;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private ButtonGroup grupoTipo;
    private JPanel panelTipo;
    private JRadioButton radioHallazgo;
    private JRadioButton radioSitio;
    private JScrollPane scrollRegistros;
    /**
     * Its row indices are used directly as indices into registros.
     */
    private JTable tablaRegistros;
}
