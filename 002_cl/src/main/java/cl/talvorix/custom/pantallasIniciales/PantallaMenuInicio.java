/*
 * Start menu whose buttons each switch the main screen to one fixed state; which buttons show
 * follows the current user's roles, and whether search and change record are enabled follows a
 * count of records. The constructor sets the role buttons once and registers a listener so the
 * count runs again each time the panel is shown. iniciar, called after login, refreshes the user
 * label and the role buttons. crearBoton binds each button to its target state, and ir passes that
 * state to the shared transition controller, so the buttons keep no state of their own.
 */
package cl.talvorix.custom.pantallasIniciales;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.LayoutStyle;

/**
 * Start menu. For everyone: new record, search, import and change record. In the administrator
 * edition, after login, it also shows the buttons of the user's current role.
 */
public class PantallaMenuInicio extends PantallaGradiente {

    /**
     * Chosen once in the constructor according to the accessibility edition.
     */
    private UtilidadesDibujo logoArqueo;

    /**
     * The colours go to PantallaGradiente; initComponents must run first because
     * mostrarBotonesDelRol uses the buttons it creates.
     */
    public PantallaMenuInicio() {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
        // Before login the role checks are evaluated as they stand at construction time; iniciar
        // runs them again once a user is known.
        mostrarBotonesDelRol();
        // On return to the menu (from the form or an import), check again whether records exist.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                // componentShown fires when the panel goes from hidden to visible, so the count
                // runs on every return to the menu and not on each repaint.
                verificarImportacion();
            }
        });
    }

    /**
     * White background (or the accessibility colour) and the logo at the top left.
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
     * Called after login: shows the user's name and the buttons of their role.
     */
    public void iniciar() {
        // With no user, the label is emptied so a previous user's name does not remain.
        Usuario usuario = Arqueo.getInstancia().getUsuario();
        if (usuario != null) {
            // The label reads "Usuario: <nombre completo> (<rol actual>)".
            etiquetaUsuario.setText("Usuario: " + usuario.getNombrecompletoUsuario() + " (" + usuario.getRolActual() + ")");
        } else {
            etiquetaUsuario.setText("");
        }
        mostrarBotonesDelRol();
    }

    /**
     * Checks whether the database holds records (created or imported). Search and change record
     * are enabled only when there is at least one.
     */
    public void verificarImportacion() {
        // Uses the same base condition as the search screen, so the count matches what a search
        // with no filters returns.
        String q = "SELECT COUNT(e) FROM EntidadArqueologica e WHERE "
                + EntidadArqueologicaUtil.entidadNoEsPlantillaNoEstaBorrado;
        Long numeroRegistros = (Long) Arqueo.getInstancia().getEntityManager().createQuery(q).getSingleResult();
        // A null count is treated as zero; with zero records both buttons are disabled.
        boolean hayRegistros = numeroRegistros != null && numeroRegistros > 0;
        // New record and import stay enabled, so an empty database can still be filled.
        botonBuscar.setEnabled(hayRegistros);
        botonCambiarRegistro.setEnabled(hayRegistros);
    }

    /**
     * Each role is checked on its own, so a user holding several roles sees all of their buttons;
     * the two administrator buttons follow the same check.
     */
    private void mostrarBotonesDelRol() {
        botonSeleccionarRegistro.setVisible(RolUsuarioUtil.usuarioActualEsIniciador());
        botonEvaluarArqueologo.setVisible(RolUsuarioUtil.usuarioActualEsArqueologo());
        botonEvaluarGeografo.setVisible(RolUsuarioUtil.usuarioActualEsGeografo());
        botonAsignarIdentificador.setVisible(RolUsuarioUtil.usuarioActualEsAdministrador());
        botonAdministrarUsuarios.setVisible(RolUsuarioUtil.usuarioActualEsAdministrador());
        botonListaRegistros.setVisible(RolUsuarioUtil.usuarioActualEsSupervisor());
        botonVerPublicados.setVisible(RolUsuarioUtil.usuarioActualEsLector());
        // Visibility changes alter the layout, so it is recomputed and repainted.
        revalidate();
        repaint();
    }

    /**
     * Only changes the main screen's state; the target screen does its own setup.
     */
    private void ir(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL estado) {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(estado);
    }

    /**
     * The state is captured by the listener, so each button goes to the state given when it was
     * created.
     */
    private JButton crearBoton(String texto, final TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL estado) {
        JButton boton = new JButton(texto);
        boton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ir(estado);
            }
        });
        return boton;
    }

    /**
     * Creates the labels and the menu buttons, each tied to its screen state, and lays them out in
     * one column.
     */
    private void initComponents() {

        etiquetaUsuario = new EtiquetaMultilinea();
        etiquetaTitulo = new EtiquetaMultilinea();
        // The two "Evaluar registros" buttons share a label and differ only in target state; role
        // visibility decides which one a user sees.
        botonNuevoRegistro = crearBoton("Nuevo registro", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.TIPO_REGISTRO);
        botonBuscar = crearBoton("Buscar registros", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.BUSQUEDA);
        botonImportar = crearBoton("Importar registros", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION);
        botonCambiarRegistro = crearBoton("Cambiar registro", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.CARGAR_REGISTRO);
        botonSeleccionarRegistro = crearBoton("Seleccionar registros", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
        botonEvaluarArqueologo = crearBoton("Evaluar registros", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO);
        botonEvaluarGeografo = crearBoton("Evaluar registros", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
        botonAsignarIdentificador = crearBoton("Asignar identificador", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR);
        botonAdministrarUsuarios = crearBoton("Administrar usuarios", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
        botonListaRegistros = crearBoton("Lista de registros", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.LISTA_TODOS_REGISTROS);
        botonVerPublicados = crearBoton("Registros publicados", TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS);

        // The 85-pixel top inset keeps the labels clear of the logo painted at (33, 17).
        setBorder(BorderFactory.createEmptyBorder(85, 15, 15, 15));

        // Right-aligned user line filled by iniciar; it is empty until then.
        etiquetaUsuario.setAlignConstant(EtiquetaMultilinea.ALINEAR_DERECHA);
        etiquetaUsuario.setFont(new Font("DejaVu Sans", Font.PLAIN, 11)); // NOI18N

        // Centred title over the button column.
        etiquetaTitulo.setAlignConstant(EtiquetaMultilinea.ALINEAR_CENTRO);
        etiquetaTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13)); // NOI18N
        etiquetaTitulo.setText("Seleccione una opción");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Content anchored top-left: the card can be larger than the menu window, since it takes
        // the minimum size of the largest screen.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaUsuario, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etiquetaTitulo, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(105, 105, 105)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(botonNuevoRegistro, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonBuscar, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonImportar, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonCambiarRegistro, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonSeleccionarRegistro, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonEvaluarArqueologo, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonEvaluarGeografo, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonAsignarIdentificador, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonAdministrarUsuarios, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonListaRegistros, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE)
                            .addComponent(botonVerPublicados, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Hidden buttons take no space: GroupLayout honours visibility.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(etiquetaUsuario, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                .addComponent(etiquetaTitulo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(botonNuevoRegistro, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonBuscar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonImportar, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonCambiarRegistro, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonSeleccionarRegistro, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonEvaluarArqueologo, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonEvaluarGeografo, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonAsignarIdentificador, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonAdministrarUsuarios, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonListaRegistros, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonVerPublicados, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Buttons are created in initComponents and read later by mostrarBotonesDelRol and
     * verificarImportacion.
     */
    private JButton botonAdministrarUsuarios;
    private JButton botonAsignarIdentificador;
    private JButton botonBuscar;
    private JButton botonCambiarRegistro;
    private JButton botonEvaluarArqueologo;
    private JButton botonEvaluarGeografo;
    private JButton botonImportar;
    private JButton botonListaRegistros;
    private JButton botonNuevoRegistro;
    private JButton botonSeleccionarRegistro;
    private JButton botonVerPublicados;
    private EtiquetaMultilinea etiquetaTitulo;
    private EtiquetaMultilinea etiquetaUsuario;
}
