package cl.talvorix.controles.etiquetaHypervinculo;

import cl.talvorix.controles.util.AbreNavegadorWeb;
import cl.talvorix.specialControl.Constants;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * Etiqueta que se usa como botón para abrir una ventana del navegador
 * con acceso a Internet.
 */
public class EtiquetaHypervinculo extends JLabel
{
	/**
	 * Hovering swaps between these two fonts, so a font set from outside is overwritten on the
	 * next mouse enter or exit.
	 */
	private Font boldFont = new Font("Arial",Font.BOLD,12);
	private Font plainFont = new Font("Arial",Font.PLAIN,12);

	private Frame frameToMinimize; //marco a minimizar
		
	public EtiquetaHypervinculo()
	{
		setFont(plainFont);
		super.setForeground(Constants.linkColor);
        
		addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent evt)
			{
            	detailLabelMouseClicked(evt);
            }

			@Override
		   public void mouseEntered(MouseEvent evt)
			{
				detailLabelMouseEntered(evt);
			}
            
			@Override
            public void mouseExited(MouseEvent evt)
			{
				detailLabelMouseExited(evt);
			}
        }); 
	}

	/**
	 * Abre la página hypervinculo en el navegador
	 * web predeterminado.
	 * @param evt 
	 */
	private void detailLabelMouseClicked(MouseEvent evt)
	{
		// The label's own text is the address that gets opened. The frame is minimized only when
		// opening reports success and a frame was set.
		boolean r = AbreNavegadorWeb.mostrarUrl( getText() );

		//si es true minimiza el marco (Frame) indicado
		if(r && frameToMinimize != null)
			frameToMinimize.setExtendedState(Frame.ICONIFIED);
	}

	/**
	 * Establece que la fuente será negrita
	 * @param evt 
	 */
	private void detailLabelMouseEntered(MouseEvent evt)
	{
		setFont(boldFont);
	}

	/**
	 * Establece que la fuente será la normal
	 * @param evt 
	 */
	private void detailLabelMouseExited(MouseEvent evt)
	{
		setFont(plainFont);
	}

	/** Establece el marco (Frame) que se va a minimizar al clickear
	 * esta etiqueta.
	 * 
	 * @param frameToMinimize objeto JFrame o del tipo de marco a minimizar
	 */
	public void setFrameToMinimize(Frame frameToMinimize)
	{
		// Null is allowed and turns minimizing off.
		this.frameToMinimize = frameToMinimize;
	}

	/**
	 * @return marco a minimizar al clickear esta etiqueta
	 */
	public Frame getFrameToMinimize()
	{
		return frameToMinimize;
	}
}
