package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorEntero;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.GroupLayout;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Question panel for altitude in metres and the method used to obtain it, both bound to the
 * entity's DescripcionAmbiental. No field is required.
 */
public class AltitudPregunta extends AbstractPanelPregunta{
    
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;

    /**
     * Constructor.
     */
    public AltitudPregunta(){
        this.initComponents();
    }
    
    /**
     * Ubicacion de los componentes.
     */
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new PreguntaDesarrolloReducida();
        cuadroTextoPreguntaPequena1 = new CuadroTextoPreguntaPequena();

        setBorder(null);
        setOpaque(false);
        
        cabeceraPregunta1.setBorder(null);
        
        preguntaDesarrolloReducida1.setMaxValue(200);
        preguntaDesarrolloReducida1.setQuestion("Método o instrumendo de obtención de altitud");

        cuadroTextoPreguntaPequena1.setText("Altitud (m)");
        // Caps the text box at 50 by 19 pixels so it stays small however wide the panel gets.
        cuadroTextoPreguntaPequena1.getCuadroTexto().setMaximumSize(
                new Dimension(50, 19));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The altitude box is fixed at 246 wide and its trailing gap starts at 292. That gives 246
        // + 292 = 538, matching the header and question width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 538, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cuadroTextoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 246, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(292, Short.MAX_VALUE)
            )
            .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 538, Short.MAX_VALUE)
        );
         layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)

				.addGap(18,18,18)
				.addComponent(cuadroTextoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(27,27,27)
				.addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(47, Short.MAX_VALUE)
			)
		);
    }
    
    /** 
     * Reinicia el binding y lo configura con la información que se requiere.
     */
    @Override
    public void iniciar(){
        
        //Cargo el título de la pregunta
        PanelPreguntaUtil.initPanelPregunta(this.cabeceraPregunta1, this.nodo);
        
        //Destructor de binding
        if(this.grupo != null)
            this.grupo.unbind();   
        
        EntidadArqueologica ea = (Arqueo.getInstancia()).getEntidadArqueologica();
        
        //Se crea un binding nuevo para agregarle las cosas que necesita en el
        //panel.
        this.grupo = new BindingGroup();
        AutoBinding b = null;
        
        // The 200 here matches setMaxValue(200) on the control, so change both together.
        b = UtilidadesBinding.getBindingTextoConMaximo(
                ea.getDescripcionAmbiental(), 
                "${metodoMedicionAltitud}",
                this.preguntaDesarrolloReducida1, 
                "${questionArea.text}", 
                200,
                true);
        this.grupo.addBinding(b);
        
        // Altitude passes through ValidadorEntero and ConversorNumeroPositivo between the text box
        // and the altitud property.
        b = UtilidadesBinding.getBindingTexto(new ValidadorEntero(),
                new ConversorNumeroPositivo(),
                ea.getDescripcionAmbiental(), 
                "${altitud}",
                this.cuadroTextoPreguntaPequena1, 
                "${cuadroTexto.text}",
                50,
                true);
        this.grupo.addBinding(b);
        
        //Dejo los listener preparados para activar los tickets.
        this.grupo.addBindingListener(this);
        // The listener is registered before bind so no event raised by binding is missed.
        this.grupo.bind();
    }
    
    /** 
     * Termina el proceso del panel, se espera que se guarde el binding,
     * deshabilite los tickets, etc.
     */
    @Override
    public void terminar(){}
    
    /** 
     * Para activar el panel. El proceso es activar el panel y completar lo que
     * falte para que el binding pueda volver a ser usado. Por ejemplo se pueden
     * volver a activar y configurar los tickets.
     */
    @Override
    public void activar(){}

    /**
     * Acción que se toma cuando se deshabilita el panel, es decir, cuando 
     * alguien recorre el árbol, pasa por un nodo inactivo. Generalmente se 
     * deshabilitan los tickets del panel, se deshabilita el panel.
     */
    @Override
    public void desactivar() {
        // This only disables the controls. activar is empty, so nothing in this class enables them
        // again.
        this.cuadroTextoPreguntaPequena1.setEnabled(false);
        this.preguntaDesarrolloReducida1.setEnabled(false);
    }
    
    /**
     * Acción que se toma cuando se quiere chequear el panel para ver si los
     * datos llenados por el usuario son correctos.
     */
    @Override
    public String errorAlLlenar() {
        //No hay errores que chequear.
        return null;      
    }

    /**
     * Retorna el componente con que se imprime el panel, puede ser una
     * tabla de información o combinaciones en vectores con preguntas pequeñas
     * y preguntas de desarrollo.
     * @return componente de impresión.
     */
    @Override
    public Object getComponenteImpresion() {
        // The altitude box is printed before the method question.
        Vector v = new Vector();
        v.add(this.cuadroTextoPreguntaPequena1);
        v.add(this.preguntaDesarrolloReducida1);
        return v;
    }
    
}
