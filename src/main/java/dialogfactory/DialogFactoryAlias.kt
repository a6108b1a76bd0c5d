// The dialogs' factory under the package name the deletion code screen imports.
package dialogfactory

typealias BirthdayAndGenderDialogFactory = dialogs.BirthdayAndGenderDialogFactory
