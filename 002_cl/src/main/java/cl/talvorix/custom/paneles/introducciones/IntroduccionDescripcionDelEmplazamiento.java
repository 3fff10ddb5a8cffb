package cl.talvorix.custom.paneles.introducciones;

/**
 * Introducción de la sección Descripción del emplazamiento; título y texto vienen del menú.
 */
public class IntroduccionDescripcionDelEmplazamiento extends IntroduccionRegistroYFuentes {
}
