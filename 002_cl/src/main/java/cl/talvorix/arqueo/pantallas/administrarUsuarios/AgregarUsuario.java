/*
 * Screen that collects a new user's username, password, full name, email and roles and stores them
 * through UsuarioUtil. iniciar clears the form on entry, and llenar fills it, turning a
 * ";"-separated role text into list selections. guardar validates the form, joins the selected
 * roles into one text and passes everything to the overridable guardarUsuario; volver then
 * switches the main window back to user administration. paintComponent draws a plain background
 * and a logo chosen once, in the constructor, by the accessibility setting.
 */
package cl.talvorix.arqueo.pantallas.administrarUsuarios;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Screen to create a user: username, password, full name, email and one or more roles.
 * Saving returns to user administration.
 */
public class AgregarUsuario extends PantallaGradiente {

    /**
     * Logo image drawn on each repaint; which image it holds is fixed when the screen is built.
     */
    private UtilidadesDibujo logoArqueo;

    public AgregarUsuario() {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        // The accessibility mode is read here only to pick the logo, so a later change of mode
        // keeps the old logo while paintComponent's background color follows the new mode.
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
    }

    /**
     * Fills the background white (or the accessibility color) and draws the logo on top.
     */
    @Override
    public void paintComponent(Graphics g) {
        // super.paintComponent is not called, so this fill replaces whatever the superclass
        // paints, and the background set in initComponents is not used for it.
        Graphics2D g2d = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {
            g2d.setColor(Color.WHITE);
        } else {
            g2d.setColor(Ambiente.colorFondo());
        }
        g2d.fillRect(0, 0, getWidth(), getHeight());
        // The logo goes at (33, 17), in the space the layout leaves above the first form row,
        // which starts 90 pixels down.
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        campoUsername = new JTextField();
        campoClave = new JPasswordField();
        campoNombre = new JTextField();
        campoCorreo = new JTextField();
        jScrollPane1 = new JScrollPane();
        // The list shows every ROL value in enum order, so list index i is ROL.values()[i]; llenar
        // relies on this when it selects by index.
        listaRoles = new JList<RolUsuarioUtil.ROL>(RolUsuarioUtil.ROL.values());
        errorLabel = new JLabel();
        botonGuardar = new JButton();
        botonVolver = new JButton();

        setBackground(new Color(254, 254, 254));

        jLabel1.setText("Nombre de usuario");
        jLabel2.setText("Clave");
        jLabel3.setText("Nombre completo");
        jLabel4.setText("Correo");
        jLabel5.setText("Roles");

        // Six rows are visible before the list scrolls, and several roles can be selected at once.
        listaRoles.setVisibleRowCount(6);
        jScrollPane1.setViewportView(listaRoles);

        // Red text for the validation message that guardar sets.
        errorLabel.setForeground(new Color(255, 0, 0));

        botonGuardar.setText("Guardar");
        botonGuardar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonGuardarActionPerformed(evt);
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
        // Horizontally the labels form one column, 18 pixels from a column of 200-pixel-wide
        // fields; the error label spans 360 pixels, and the two 110-pixel buttons sit below it
        // with fixed gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(60, 60, 60)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel1)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(campoUsername, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(campoClave, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(campoNombre, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(campoCorreo, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(errorLabel, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(50, 50, 50)
                        .addComponent(botonGuardar, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(36, 36, 36)
                        .addComponent(botonVolver, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(40, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(90, 90, 90)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(campoUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(campoClave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(campoNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(campoCorreo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(errorLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonGuardar)
                    .addComponent(botonVolver))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    private void botonGuardarActionPerformed(ActionEvent evt) {
        guardar();
    }

    private void botonVolverActionPerformed(ActionEvent evt) {
        volver();
    }

    /**
     * Clears the form each time the screen is entered.
     */
    public void iniciar() {
        // Passing null for the roles leaves no role selected, and the empty error text hides any
        // message left from a previous visit.
        llenar("", "", "", "", null);
    }

    /**
     * Fills the form; rol is a ";"-separated list of the roles to select.
     */
    protected void llenar(String username, String clave, String nombre, String correo, String rol) {
        campoUsername.setText(username);
        campoClave.setText(clave);
        campoNombre.setText(nombre);
        campoCorreo.setText(correo);
        // The selection is cleared first so roles from earlier data do not stay selected.
        listaRoles.clearSelection();
        if (rol != null) {
            // Each part is trimmed and compared, ignoring case, with ROL's toString, so the "; "
            // text that guardar builds reads back: "A; B" selects A and B. Unknown names are
            // ignored, and a repeated name selects the same row again.
            for (String r : rol.split(";")) {
                for (int i = 0; i < RolUsuarioUtil.ROL.values().length; i++) {
                    if (RolUsuarioUtil.ROL.values()[i].toString().equalsIgnoreCase(r.trim())) {
                        listaRoles.addSelectionInterval(i, i);
                    }
                }
            }
        }
        errorLabel.setText("");
    }

    /**
     * Saves nothing without a username, password and role, since login and roles need them.
     * The selected roles are stored as a "; "-separated list.
     */
    private void guardar() {
        String username = campoUsername.getText().trim();
        // The password comes from getPassword and, unlike the username, is not trimmed, so a
        // password of spaces passes the check while a username of spaces does not.
        String clave = new String(campoClave.getPassword());
        List<RolUsuarioUtil.ROL> roles = listaRoles.getSelectedValuesList();
        // On failure the message stays on screen and the user stays on the form; full name and
        // email are optional and may be empty.
        if (username.isEmpty() || clave.isEmpty() || roles.isEmpty()) {
            errorLabel.setText("Debe ingresar nombre de usuario, clave y al menos un rol.");
            return;
        }
        String rol = "";
        // The separator goes only before the second and later roles, which come in list order: two
        // selected roles give "X; Y", and one gives just "X".
        for (RolUsuarioUtil.ROL r : roles) {
            rol += (rol.isEmpty() ? "" : "; ") + r.toString();
        }
        // volver runs right after guardarUsuario returns; if guardarUsuario throws, the screen is
        // not left.
        guardarUsuario(username, clave, campoNombre.getText().trim(), campoCorreo.getText().trim(), rol);
        volver();
    }

    /**
     * Creates the user from the already validated form data.
     */
    protected void guardarUsuario(String username, String clave, String nombre, String correo, String rol) {
        // The arguments follow UsuarioUtil.crearUsuario's order: password, full name, roles,
        // username, email.
        UsuarioUtil.crearUsuario(clave, nombre, rol, username, correo);
    }

    private void volver() {
        // Both a successful save and the Volver button end here, which moves the main window to
        // the user administration state.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
    }

    private JButton botonGuardar;
    private JButton botonVolver;
    private JPasswordField campoClave;
    private JTextField campoCorreo;
    private JTextField campoNombre;
    private JTextField campoUsername;
    private JLabel errorLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JScrollPane jScrollPane1;
    private JList<RolUsuarioUtil.ROL> listaRoles;
}
