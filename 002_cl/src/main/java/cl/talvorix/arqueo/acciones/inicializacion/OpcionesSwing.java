/*
 * Sets up the application's Swing look: shared fonts, colours for text fields, combo boxes, option
 * panes, buttons, check boxes and panels, and the two status icons of
 * EtiquetaMultilineaEspacioEnBlanco. definirOpcionesPorOmision applies a light standard scheme.
 * definirOpcionesPorOmisionAccesibilidad applies a high-contrast scheme of white on black with
 * yellow buttons, and also assigns static colour fields on many of the application's own
 * components. Swing components read these defaults when their UI delegate is installed, so either
 * method has to run before windows are built. The two write overlapping keys, so running both
 * leaves a mix decided by call order.
 */
package cl.talvorix.arqueo.acciones.inicializacion;

import cl.talvorix.arqueo.comun.renderers.tablaVector.RendererTablaVector;
import cl.talvorix.arqueo.pantallas.creditos.CreditosLabel;
import cl.talvorix.arqueo.pantallas.creditos.CreditosPanel;
import cl.talvorix.controles.etiquetaMultilineaEspacioEnBlanco.EtiquetaMultilineaEspacioEnBlanco;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.controles.mensajes.DialogoSiNo;
import cl.talvorix.controles.mensajes.DialogoSiNoCancelar;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.paneles.descripcion.ComponentePeriodos;
import cl.talvorix.custom.paneles.identificacion.DialogoFechaRegistro;
import cl.talvorix.custom.paneles.identificacion.IdentificadorUnicoNacionalPregunta;
import cl.talvorix.custom.paneles.localizacion.CentroidePregunta;
import cl.talvorix.custom.pantallasIniciales.BuscarPlantilla;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanel;
import cl.talvorix.custom.renderers.GenericListRenderer;
import cl.talvorix.specialControl.transparentButton.BotonTransparente;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class OpcionesSwing {

  /**
   * Shared 12-point plain Helvetica. Both schemes use it for labels, buttons, option panes, radio
   * buttons, combo box items and check boxes.
   */
  public static Font fuenteOmision = new Font("Helvetica", Font.PLAIN ,12);

  /**
   * A 14-point plain Helvetica, a larger companion to fuenteOmision.
   */
  public static Font fuenteOmision13 = new Font("Helvetica", Font.PLAIN ,14);

   /**
    * Applies the standard light scheme: gray text on light gray for disabled fields, white option
    * panes and combo boxes, white button text, a light gray panel background, and the light status
    * icons.
    */
   public static void definirOpcionesPorOmision(){
      // UIManager.put stores into the same table that getDefaults returns, so the two styles used
      // below have the same effect, and a later write to a key replaces an earlier one.
      UIDefaults uiDefaults = UIManager.getDefaults();
      Color checkboxInactiveForeground=new Color(180,180,180); 
      Color inactiveForeground=new Color(100,100,100);
      Color inactiveBackground=new Color(238,238,238);
     //default uif adjustments
     uiDefaults.put("TextField.inactiveForeground", inactiveForeground );
     uiDefaults.put("TextField.inactiveBackground", inactiveBackground);
     uiDefaults.put("TextArea.inactiveForeground", inactiveForeground );
     uiDefaults.put("TextArea.inactiveBackground", inactiveBackground);
      //combobox
     uiDefaults.put("ComboBox.disabledForeground", inactiveForeground);
     uiDefaults.put("ComboBox.disabledBackground", inactiveBackground);
     uiDefaults.put("OptionPane.font", fuenteOmision);
     uiDefaults.put("OptionPane.messageFont", fuenteOmision);
     uiDefaults.put("OptionPane.buttonFont", fuenteOmision);
     uiDefaults.put("OptionPane.background", Color.WHITE);
     uiDefaults.put("OptionPane.messageBackground", Color.WHITE);
     uiDefaults.put("ComboBox.background", Color.WHITE);

      ////////// others  ////
      UIManager.put("Label.font", fuenteOmision);
      UIManager.put("Button.font", fuenteOmision);
      //////buttons
      UIManager.put("Button.foreground", new Color(255,255,255));
      ////buttons press effect
      UIManager.put("Button.select", new Color(138,117,106));
      UIManager.put("Button.focus", new Color(138,117,106));
      UIManager.put("ButtonUI.dashedRectGapX",new Integer(4));
      UIManager.put("ButtonUI.dashedRectGapY",new Integer(4));
      UIManager.put("Button.highlight",Color.MAGENTA);
      UIManager.put("Button.darkShadow",Color.YELLOW);
      UIManager.put("Button.light",Color.BLACK);
      ////otros
      UIManager.put("Panel.background",new Color(245,245,245 ) );
      UIManager.put("RadioButton.font", fuenteOmision);
      UIManager.put("ComboBoxItem.font",fuenteOmision);
      uiDefaults.put("ComboBox.disabledForeground", Color.BLACK);
      uiDefaults.put("ComboBox.disabledBackground", inactiveBackground);
      ////checkbox
      UIManager.put("CheckBox.disabledText",checkboxInactiveForeground);
      UIManager.put("CheckBox.font", fuenteOmision);
      UIManager.put("List.font", fuenteOmision);
      /////fin checkbox
      {
         // getResource returns null for a missing file and the ImageIcon constructor then throws,
         // so both icons must be on the classpath. The accessible scheme replaces them with dark
         // versions of the same pair.
         EtiquetaMultilineaEspacioEnBlanco.filled=new ImageIcon(OpcionesSwing.class.getResource("/cl/talvorix/recursos/correcto.png"));
         EtiquetaMultilineaEspacioEnBlanco.noFilled=new ImageIcon(OpcionesSwing.class.getResource("/cl/talvorix/recursos/equivocado.png"));
      }

   }

   /**
    * Applies the high-contrast scheme: black backgrounds and white text for fields, lists,
    * headers, popups, radio buttons, check boxes and panels, white borders, and black button text
    * over the accessible yellow (255,204,0).
    */
   public static void definirOpcionesPorOmisionAccesibilidad(){
      UIDefaults uiDefaults = UIManager.getDefaults();
      Color checkboxInactiveForeground=new Color(180,180,180);
      Color amarilloAccesible=new Color(255,204,0);
      Color inactiveForeground=new Color(100,100,100);
      Color inactiveBackground=new Color(238,238,238);
     //default uif adjustments
     uiDefaults.put("TextField.inactiveForeground", inactiveForeground );
     uiDefaults.put("TextField.inactiveBackground", inactiveBackground);
     // Enabled text fields and password fields become white on black, while disabled ones keep the
     // gray on light gray shared with the standard scheme.
     uiDefaults.put("TextField.background", Color.BLACK);
     uiDefaults.put("TextField.foreground", Color.WHITE);
     uiDefaults.put("TextArea.inactiveForeground", inactiveForeground );
     uiDefaults.put("TextArea.inactiveBackground", inactiveBackground);
     uiDefaults.put("PasswordField.background",Color.BLACK);
     uiDefaults.put("PasswordField.foreground", Color.WHITE);

     //combobox
     uiDefaults.put("ComboBox.disabledForeground", inactiveForeground);
     uiDefaults.put("ComboBox.disabledBackground", inactiveBackground);

     uiDefaults.put("OptionPane.font", fuenteOmision);
     uiDefaults.put("OptionPane.messageFont", fuenteOmision);
     uiDefaults.put("OptionPane.buttonFont", fuenteOmision);
     uiDefaults.put("OptionPane.background", Color.BLACK);
     uiDefaults.put("OptionPane.messageBackground", Color.BLACK);
     uiDefaults.put("ComboBox.background", Color.BLACK);
     uiDefaults.put("ComboBox.foreground", Color.WHITE);
     ////////// others  ////

     ////otros
      UIManager.put("Label.font", fuenteOmision);
      UIManager.put("Label.foreground",Color.WHITE);
      UIManager.put("Button.font", fuenteOmision);
      //////buttons
      UIManager.put("Button.foreground", Color.BLACK);
      ////buttons press effect
      UIManager.put("Button.select", Color.BLACK);
      UIManager.put("Button.focus", Color.WHITE);
      UIManager.put("ButtonUI.dashedRectGapX",new Integer(4));
      UIManager.put("ButtonUI.dashedRectGapY",new Integer(4));
      UIManager.put("Button.highlight",Color.MAGENTA);
      UIManager.put("Button.darkShadow",Color.YELLOW);
      UIManager.put("Button.light",Color.BLACK);

      UIManager.put("RadioButton.font", fuenteOmision);
      UIManager.put("ComboBoxItem.font",fuenteOmision);

      uiDefaults.put("TableHeader.foreground", Color.WHITE);
      uiDefaults.put("TableHeader.background", Color.BLACK);
     
      // A white line border on header cells keeps the column edges visible against the black
      // header background.
      uiDefaults.put("TableHeader.cellBorder", BorderFactory.createLineBorder(Color.WHITE)); 

      uiDefaults.put("List.background", Color.BLACK);


       ///////------JPopupMenu-----////
      UIManager.put("PopupMenu.background", Color.BLACK);
      UIManager.put("PopupMenu.border", BorderFactory.createLineBorder(Color.WHITE));  
      UIManager.put("PopupMenu.font", fuenteOmision);
      UIManager.put("PopupMenu.foreground", Color.BLACK);

      UIManager.put("FileChooser.listViewBackground", Color.BLACK);
      UIManager.put("ScrollPane.background",Color.BLACK);
      UIManager.put("Panel.background",Color.BLACK);

      uiDefaults.put("TextArea.background", Color.BLACK);
      uiDefaults.put("TextArea.foreground", Color.WHITE);
      // Replaces the gray set earlier for disabled text areas with black, on the (238,238,238)
      // inactive background.
      uiDefaults.put("TextArea.inactiveForeground", Color.BLACK);
      uiDefaults.put("TextArea.selectionBackground", Color.WHITE);
      uiDefaults.put("TextArea.selectionForeground", Color.BLACK);

      uiDefaults.put("RadioButton.foreground", Color.WHITE);
      uiDefaults.put("RadioButton.background", Color.BLACK);

      ////checkbox
      UIManager.put("CheckBox.disabledText",checkboxInactiveForeground );
      UIManager.put("CheckBox.font", fuenteOmision);
      UIManager.put("CheckBox.foreground", Color.WHITE);
      UIManager.put("CheckBox.background", Color.BLACK);
      UIManager.put("Panel.background",Color.BLACK);
      UIManager.put("TextPane.foreground", Color.WHITE);
      UIManager.put("TextPane.foreground", Color.WHITE);
      //boton accesible
      {
          // From here on, static fields of the application's own components are set directly
          // rather than through UIManager. The standard scheme never assigns these, so under it
          // they keep their initial values. BotonTransparente gets a yellow fill, a white hover
          // colour and its accessible flag.
          BotonTransparente.colorFondo=amarilloAccesible;
          BotonTransparente.colorHover=Color.WHITE;
          BotonTransparente.modoAccesible=true;
      }
      //dialogoCerrar
      {
          DialogoCerrar.colorFondo=Color.BLACK;
      }
      //creditos panel
      {
           CreditosPanel.colorFondo=Color.BLACK;
      }
      //dialogsino
      {
           DialogoSiNo.colorFondo=Color.BLACK;
      }

      //dialogosino cancelar
      {
           DialogoSiNoCancelar.colorFondo=Color.BLACK;
      }
       //BuscarPlantilla
      {
           // BuscarPlantilla takes three colours: black, black and white.
           BuscarPlantilla.color1=Color.BLACK;
           BuscarPlantilla.color2=Color.BLACK;
           BuscarPlantilla.color3=Color.WHITE;
      }
      //ImportacionPanel
      {
           ImportacionPanel.colorFondo=Color.BLACK;
      }
      //CreditosLabel
      {
           CreditosLabel.colorForeground=Color.WHITE;
      }
      //Componentes Periodos
      {
           ComponentePeriodos.colorFondo=Color.BLACK;
      }
      //identificadorPregunta
      {
           IdentificadorUnicoNacionalPregunta.colorFondo=Color.BLACK;
      }
      //comboGenericoPreguntaPequena
      {
           // Unlike the other component backgrounds set here, ComboGenericoPreguntaPequena gets
           // white.
           ComboGenericoPreguntaPequena.colorFondo=Color.WHITE;
      }
      //dialogoFechaRegistro
      {
           DialogoFechaRegistro.colorFondo=Color.BLACK;
      }
      //CentroidePregunta
      {
           CentroidePregunta.colorFondo=Color.BLACK;
      }
      //GenericListRenderer
      {
           // List cells are white on black, and inverted to black on white when selected. The
           // table renderer below uses the same inversion for normal and selected cells.
           GenericListRenderer.colorFondo=Color.BLACK;
           GenericListRenderer.colorFuente=Color.WHITE;
           GenericListRenderer.colorFondoSeleccionado=Color.WHITE;
           GenericListRenderer.colorFuenteSeleccionado=Color.BLACK;
      }
      //CelRendererDefault RendererTablaVector
      {
           RendererTablaVector.colorFondoNormal=Color.BLACK;
           RendererTablaVector.colorFondoSeleccion=Color.WHITE;
           RendererTablaVector.colorFuenteNormal=Color.WHITE;
           RendererTablaVector.colorFuenteSeleccion=Color.BLACK;
      }
      //TablaAgregarEditar
      {
          TablaAgregarEditar.colorFondoTabla=Color.BLACK;
      }
      //EtiquetaMultilineaEspacioEnBlanco
      {
         // Dark versions of the status icons, which replace the light pair if the standard scheme
         // ran first.
         EtiquetaMultilineaEspacioEnBlanco.filled=new ImageIcon(OpcionesSwing.class.getResource("/cl/talvorix/recursos/correctoDark.png"));
         EtiquetaMultilineaEspacioEnBlanco.noFilled=new ImageIcon(OpcionesSwing.class.getResource("/cl/talvorix/recursos/equivocadoDark.png"));
      }
   }
}
