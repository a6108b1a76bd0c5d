/*
 * Kotlin two-argument callback that expands or collapses the presenter's categories background.
 * The boxed invoke unboxes a Number and a Boolean, delegates, and returns Unit.
 */
package app.footer.service.type;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PriceCategoryExpandListener extends Lambda
      implements Function2
{
   public final CabServiceTypePresenter presenter;
   
   public PriceCategoryExpandListener(CabServiceTypePresenter cabservicetypepresenter) {
      super(2);
      this.presenter = cabservicetypepresenter;
   }

   public Object invoke(Object itemCount, Object flag) {
      this.invoke(((Number)itemCount).intValue(), ((Boolean)flag).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int itemCount, boolean flag) {
      // Example: with flag true, categoriesExpanded false and itemCount 3, it calls
      // expandCategoriesBackground(3). With flag false while expanded, it collapses to the
      // interactor's maximum item count across all categories and ignores itemCount. The collapse
      // is skipped if the interactor or that count is null.
      if(flag) {
         if(!this.presenter.categoriesExpanded)
            this.presenter.expandCategoriesBackground(itemCount);
      } else if(this.presenter.categoriesExpanded) {
         CabServiceTypeInteractor cabservicetypeinteractor = CabServiceTypePresenter.getInteractor(this.presenter);
         if(cabservicetypeinteractor != null) {
            Number number = cabservicetypeinteractor.getAllCategoriesMaxItemCount();
            if(number != null)
               this.presenter.collapseCategoriesBackground(number.intValue());
         }
      }
   }

}
