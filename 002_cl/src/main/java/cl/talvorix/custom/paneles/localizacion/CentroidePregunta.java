/*
 * Lets the user see and edit the centroid coordinates, buffer radius and radius criterion of the
 * current archaeological entity's representation. iniciar binds the two coordinate boxes, the
 * radius box and the criterion area to representation properties in one BindingGroup. Any group
 * from an earlier call is unbound first. It then fills the coordinate boxes with the mean of the
 * representation's coordinate points through calcularCentroide. For the category "Hallazgo
 * Aislado" the coordinate editor is also disabled. A key listener keeps the radius box to three
 * characters, and getComponenteImpresion hands out the input components for printing.
 */
package cl.talvorix.custom.paneles.localizacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorDoublePositivo;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorDouble;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorEntero;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.agregarEditar.coordenadas.CoordenadasPAET;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Crea un nuevo objeto <i>CentroidePregunta.java</i>
 */
public class CentroidePregunta extends AbstractPanelPregunta
{

    public CentroidePregunta()
    {
        initComponents();
        // The inner panel's background comes from the static colorFondo, which replaces the white
        // set in initComponents.
        jPanel1.setBackground(colorFondo);
        // The listener goes on the radius text box inside the small question control, not on the
        // control itself, so that it sees the typed characters.
        radioPreguntaPequena.getCuadroTexto().addKeyListener(new KeyListener()
        {

            @Override
            public void keyTyped(KeyEvent e)
            {
            }

            @Override
            public void keyPressed(KeyEvent e)
            {
            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                // Runs on every key release, after the typed text is in the box.
                limitarEntrada(e);
            }
        });
        // With the button hidden, the centroid is only computed when iniciar runs.
        jButton1.setVisible(false);
    }

    /**
     * Whenever the radius box holds more than three characters at a key release, it is cut back to
     * its first three. For example, "1234" becomes "123".
     */
    private void limitarEntrada(KeyEvent e)
    {
        if (radioPreguntaPequena.getCuadroTexto().getText().length() > 3)
        {
            String str = radioPreguntaPequena.getCuadroTexto().getText();
            radioPreguntaPequena.getCuadroTexto().setText(str.substring(0, 3));
        }
    }

    /**
     * colorFondo is static and public, so changing it affects every panel of this type built
     * afterwards.
     */
    public static Color colorFondo = Color.WHITE;

    @Override
    public void iniciar()
    {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        // Calling unbind on the previous group keeps repeated iniciar calls from leaving stale
        // bindings that still write into the old representation.
        if (grupo != null)
        {
            grupo.unbind();
        }


        // The entity is read again on each iniciar, so the bindings always target the entity
        // current at that moment.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        grupo = new BindingGroup();
        AutoBinding b = null;
        // East (X) and north (Y) are bound through a double validator and a positive-double
        // converter, and the radius further down through an integer validator and a
        // positive-integer converter.
        b = UtilidadesBinding.getBindingTexto(new ValidadorDouble(), new ConversorDoublePositivo(), ea.getRepresentacion(), "${centroideEjeX}", coordenadasPAET1.getCoordenadaEPreguntaPequena(), "${cuadroTexto.text}", 50, true);

        grupo.addBinding(b);
        b = UtilidadesBinding.getBindingTexto(new ValidadorDouble(), new ConversorDoublePositivo(), ea.getRepresentacion(), "${centroideEjeY}", coordenadasPAET1.getCoordenadaNPreguntaPequena(), "${cuadroTexto.text}", 50, true);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTexto(new ValidadorEntero(), new ConversorNumeroPositivo(), ea.getRepresentacion(), "${radioAmortiguacion}", radioPreguntaPequena, "${cuadroTexto.text}", 50, true);
        grupo.addBinding(b);
        // The criterion binding uses a maximum of 400, the same limit set on the criterion control
        // with setMaxValue.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getRepresentacion(), "${criterioBuffer}", preguntaDesarrolloReducida1, "${questionArea.text}", 400, true);
        grupo.addBinding(b);

        String categoria = Arqueo.getInstancia().getEntidadArqueologica().getCategoriaId().getCategoria();
        // The comparison ignores case, so "hallazgo aislado" also disables the coordinate editor.
        if (categoria.equalsIgnoreCase("Hallazgo Aislado"))
        {
            calcularCentroide();
            coordenadasPAET1.desactivar();
        }

        // The listener is added before bind, so this panel also receives events raised while the
        // group first binds.
        grupo.addBindingListener(this);
        grupo.bind();

        // This runs after bind, so the computed means overwrite the coordinate values that the
        // binding just loaded into the boxes.
        calcularCentroide();
    }

    @Override
    public void terminar()
    {
    }

    @Override
    public void activar()
    {
    }

    @Override
    public void desactivar()
    {
        // Disables the four input components. activar is empty, so nothing here enables them
        // again.
        coordenadasPAET1.setEnabled(false);
        jButton1.setEnabled(false);
        radioPreguntaPequena.setEnabled(false);
        preguntaDesarrolloReducida1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar()
    {
        return null;
    }

//---- JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
    private void initComponents()
    {
        // JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        coordenadasPAET1 = new CoordenadasPAET();
        jButton1 = new JButton();
        preguntaDesarrolloReducida1 = new PreguntaDesarrolloReducida();
        radioPreguntaPequena = new CuadroTextoPreguntaPequena();

        //======== this ========
        setOpaque(false);

        //======== jPanel1 ========
        {
            jPanel1.setBackground(Color.white);

            //---- jLabel1 ----
            jLabel1.setFont(new Font("Arial", Font.BOLD, 12));
            jLabel1.setText("Coordenadas del centroide");

            //---- jButton1 ----
            jButton1.setText("Calcular Centroide");
            // The button only delegates to jButton1ActionPerformed, which runs the same
            // calculation as iniciar.
            jButton1.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent evt)
                {
                    jButton1ActionPerformed(evt);
                }
            });

            //---- preguntaDesarrolloReducida1 ----
            preguntaDesarrolloReducida1.setLabelText("Criterios selección del radio de amortiguación");
            preguntaDesarrolloReducida1.setMaxValue(400);

            //---- radioPreguntaPequena ----
            radioPreguntaPequena.setText("Radio de amortiguación");

            GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
            jPanel1.setLayout(jPanel1Layout);
            jPanel1Layout.setHorizontalGroup(
                    jPanel1Layout.createParallelGroup()
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addGroup(jPanel1Layout.createParallelGroup()
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                    .addComponent(jLabel1)
                                                    .addGap(401, 401, 401))
                                            .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE)
                                            .addGroup(jPanel1Layout.createSequentialGroup()
                                                    .addComponent(coordenadasPAET1, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)
                                                    .addGap(73, 73, 73)
                                                    .addComponent(jButton1)
                                                    .addGap(114, 114, 114))
                                            .addComponent(radioPreguntaPequena, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addContainerGap())
            );
            jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup()
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup()
                            .addComponent(coordenadasPAET1, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButton1))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(radioPreguntaPequena, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
            );
        }

        //---- jLabel1 ----
        jLabel1.getAccessibleContext().setAccessibleName("Coordenadas del centroide");

        // The header has a preferred height of 123 and a preferred width of 597. The inner panel
        // spans the full width below it.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup()
                        .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 597, Short.MAX_VALUE)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // JFormDesigner - End of component initialization  //GEN-END:initComponents
    }


// JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private JPanel jPanel1;
    private JLabel jLabel1;
    private CoordenadasPAET coordenadasPAET1;
    private JButton jButton1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;
    /**
     * radioPreguntaPequena is the box limited by limitarEntrada and bound to radioAmortiguacion.
     */
    private CuadroTextoPreguntaPequena radioPreguntaPequena;
// JFormDesigner - End of variables declaration  //GEN-END:variables

    private void jButton1ActionPerformed(ActionEvent evt)
    {
        calcularCentroide();

    }

    private void calcularCentroide()
    {

        // Boxed Doubles start at zero, and each point's value is added to them. For an empty
        // collection the sums are never used.
        Double acumN = 0.0;
        Double acumE = 0.0;
        Representacion dda = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        // The collection is cast to a List. Its size is the divisor for both means.
        List<Coordenadas> cyc = (List<Coordenadas>) dda.getCoordenadasCollection();
        // With no points, the boxes keep whatever they held, so no division by zero occurs.
        if (!cyc.isEmpty())
        {
            for (Coordenadas c : cyc)
            {
                acumN = acumN + c.getEjeY();
                acumE = acumE + c.getEjeX();
            }

            // The decimal point becomes a comma. For example, points (100, 200) and (300, 400)
            // give the sums E=400.0 and N=600.0. Divided by 2 they give "200.0" and "300.0", which
            // are shown as "200,0" and "300,0".
            String resultE = String.valueOf(acumE / cyc.size());
            resultE = resultE.replace(".", ",");
            String resultN = String.valueOf(acumN / cyc.size());
            resultN = resultN.replace(".", ",");

            // The east mean goes to the E box and the north mean to the N box, matching the X and
            // Y properties bound in iniciar.
            coordenadasPAET1.getCoordenadaEPreguntaPequena().getCuadroTexto().setText(resultE);
            coordenadasPAET1.getCoordenadaNPreguntaPequena().getCuadroTexto().setText(resultN);
        }
    }

    public static void main(String[] args)
    {
        String s = "20.0";
        s.replace(".", ",");
    }

    @Override
    public Object getComponenteImpresion() {
        // Returns the coordinate editor, the radius box and the criterion area, in that order. The
        // header, label and button are left out.
        Vector v=new Vector();
        v.add(coordenadasPAET1);
        v.add(radioPreguntaPequena);
        v.add(preguntaDesarrolloReducida1);
        return v;
    }
}
