/*
 * Factory methods that each create a READ_WRITE Beans Binding AutoBinding between a property of
 * o1, the source, and a property of o2, the target. The methods differ only in the validator and
 * converter they attach. Property arguments are EL expressions passed to ELProperty.create. The
 * binding is returned unbound, so the caller must call bind() before any values flow. Source
 * changes update the target. Target edits are converted back and validated before being written to
 * the source, so a failing validator leaves the source value as it was.
 */
package cl.talvorix.arqueo.comun.binding;

import cl.talvorix.arqueo.comun.binding.conversores.ConversorDinero;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorRutString;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorStringString;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorDinero;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorMail;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorRut;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorTamanoMaximo;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.Validator;

public class UtilidadesBinding {
    
    /**
     * Binds a RUT field. ConversorRutString translates between the two sides, and ValidadorRut
     * checks the value converted back from the target before it reaches the source.
     */
    public static AutoBinding getBindingRut(Object o1, String propiedad1, Object o2, String propiedad2)
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create(propiedad2)
                                            );

        binding.setValidator(new ValidadorRut());
        binding.setConverter(new ConversorRutString());
        
        return binding;
    } 
    
    /**
     * The same maximo goes to both the validator and the converter, so the length limit is applied
     * on both paths. The validator also receives whether the field is required.
     */
    public static AutoBinding getBindingTextoConMaximo(Object o1, String propiedad1, Object o2, String propiedad2, int maximo, boolean requerido)
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create(propiedad2)
                                            );

        binding.setValidator(new ValidadorTamanoMaximo(maximo, requerido));
        binding.setConverter(new ConversorStringString(maximo));
        
        return binding;
    }      
    
    /**
     * Attaches the validator and converter supplied by the caller, for fields whose rules differ
     * from the fixed combinations offered by the other factories.
     */
    public static AutoBinding getBindingTexto(Validator v, Converter c, Object o1, String propiedad1, Object o2, String propiedad2, int maximo, boolean requerido)
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create(propiedad2)
                                            );

        binding.setValidator(v);
        binding.setConverter(c);
        
        return binding;
    } 
    
    /**
     * Text binding with a string converter and no validator, so target edits are written to the
     * source without any check.
     */
    public static AutoBinding getBindingTexto(Object o1, String propiedad1, Object o2, String propiedad2)
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create(propiedad2)
                                            );

        binding.setConverter(new ConversorStringString());
        
        return binding;
    }        

    /**
     * No converter and no validator, so values move between the two EL properties exactly as each
     * side yields them.
     */
    public static AutoBinding getBindingTextoSinConversor(Object o1, String propiedad1, Object o2, String propiedad2)
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create(propiedad2)
                                            );

        return binding;
    } 

    /**
     * The target is fixed to ${combobox.selectedItem}, so o2 must expose a combobox property whose
     * selected item is read and written. The selection passes through the string converter.
     */
    public static AutoBinding getBindingConCombobox(Object o1, String propiedad1, Object o2)
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create("${combobox.selectedItem}")
                                            );

        binding.setConverter(new ConversorStringString());
        
        return binding;
    } 

    /**
     * Same combobox target with no converter, so the selected item object itself is written to the
     * source property.
     */
    public static AutoBinding getBindingConComboboxSinConversor(Object o1, String propiedad1, Object o2 )
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create("${combobox.selectedItem}")
                                            );

        return binding;
    }    
    
    /**
     * max goes only to ValidadorMail. The string converter here is built without a limit.
     */
    public static AutoBinding getBindingEmail(Object o1, String propiedad1, Object o2, String propiedad2, int max)
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create(propiedad2)
                                            );

        binding.setValidator(new ValidadorMail(max));
        binding.setConverter(new ConversorStringString());
        
        return binding;
    }     
    
    /**
     * ConversorDinero translates between the stored amount and the target's form of it.
     * ValidadorDinero checks the converted-back value before it is written to the source.
     */
    public static AutoBinding getBindingDinero(Object o1, String propiedad1, Object o2, String propiedad2 )
    {
        AutoBinding binding;
        binding = Bindings.createAutoBinding(
                                                AutoBinding.UpdateStrategy.READ_WRITE,
                                                o1,
                                                ELProperty.create(propiedad1),                                                
                                                o2,
                                                ELProperty.create(propiedad2)
                                            );
        
        binding.setConverter(new ConversorDinero());
        binding.setValidator(new ValidadorDinero());

        return binding;
    }    
    
    
}
