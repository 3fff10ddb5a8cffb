package cl.talvorix.custom.paneles.introducciones;

/**
 * Introducción de la sección Descripción (el menú la usa también para Conservación); título y
 * texto vienen del menú.
 */
public class IntroduccionDescripcion extends IntroduccionRegistroYFuentes {
}
