/*
 * Declares parameterless marker annotations for the parts of a promotion center response; no
 * retention is given, so Kotlin keeps them at runtime and reflection can read them.
 */
package cab.snapp.core.data.model.annotations

/** Mark which part of the promotion center's answer a field of the response holds. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class VcCategoryModel

/**
 * Like the others, this marker may sit on a backing field, a constructor parameter or a property.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class VcRegularVoucherModel

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class VcCompoundVoucherModel

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class VcDiscountVoucherModel

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class VcRewardVoucherModel

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class PromotionModel
