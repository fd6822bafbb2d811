/*
 * Exercises validators the way form screens use them. Validators are attached to labeled inputs
 * inside a SimpleFormGroup or FieldValidation, and setting a value or a flag re-runs validation. A
 * failure shows as the field's EditText error, and the group hands each whole-form
 * ValidationOutcome to a listener that collects them in reported. Date and time validators are
 * also checked alone, at and around their bound.
 */
package eu.pelravex.form.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.pelravex.android.utils.DateFormats;
import eu.pelravex.form.labeled.LabeledInputLong;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.validation.date.DateValidator;
import eu.pelravex.form.validation.date.TimeValidator;
import eu.pelravex.form.validation.group.FieldValidation;
import eu.pelravex.form.validation.group.SimpleFormGroup;

/** Forms validated the way the app's form screens wire them: labeled inputs in a group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormValidationTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Every outcome the groups report, in order; last() reads the newest one.
	 */
	private final List<ValidationOutcome> reported = new ArrayList<ValidationOutcome>();

	@Test
	public void formWithRequiredAndMinValueFieldsRejectsBadInputAndAcceptsGoodInput() {
		SimpleFormGroup form = new SimpleFormGroup(reported::add);
		LabeledInputText name = new LabeledInputText(context);
		LabeledInputLong age = new LabeledInputLong(context);
		form.addValidator(name, new NotBlankValidator<CharSequence>(context));
		form.addValidator(age, new MinValueValidator<Long>(18L, context));

		// Whitespace alone counts as blank, and 16 is below the minimum of 18, so both fields fail
		// together.
		name.setValue("  ");
		age.setValue(16L);
		assertFalse(form.validate().isValid());
		assertEquals("This field is required", String.valueOf(name.getEditText().getError()));
		assertEquals("The value must be at least 18", String.valueOf(age.getEditText().getError()));

		name.setValue("Ann");
		// 18 equals the minimum and passes, so the bound is inclusive; a field that passes has its
		// error cleared to null.
		age.setValue(18L);
		assertTrue(form.validate().isValid());
		assertNull(name.getEditText().getError());
		// each edit re-validates the field and reports the whole form to the listener
		assertTrue(reported.get(reported.size() - 1).isValid());
	}

	@Test
	public void dateAndTimeBoundsAreInclusive() {
		Calendar bound = new GregorianCalendar(2026, Calendar.MAY, 10, 12, 30);
		// One day before the bound and half an hour after it, so each validator sees one value on
		// each side.
		Calendar before = new GregorianCalendar(2026, Calendar.MAY, 9, 12, 30);
		Calendar after = new GregorianCalendar(2026, Calendar.MAY, 10, 13, 0);

		Validator<Calendar> minDate = DateValidator.createMin(bound, context);
		assertTrue(minDate.validate(bound).isValid());
		assertTrue(minDate.validate(after).isValid());
		ValidationOutcome tooEarly = minDate.validate(before);
		assertFalse(tooEarly.isValid());
		assertEquals("The date must not be before " + DateFormats.formatDate(bound), tooEarly.getMessage());

		Validator<Calendar> maxTime = TimeValidator.createMax(bound, context);
		assertTrue(maxTime.validate(before).isValid());
		assertEquals("The time must not be after " + DateFormats.formatTime(bound), maxTime.validate(after).getMessage());
		// A missing value fails rather than being skipped.
		assertFalse(maxTime.validate(null).isValid());
	}

	@Test
	public void optionalFieldsPassWhenBlankButNotWhenWrong() {
		// No listener here; outcomes are read only from validate().
		SimpleFormGroup form = new SimpleFormGroup();
		LabeledInputLong count = new LabeledInputLong(context);
		form.registerValidator(count, new MinValueValidator<Long>(1L, context));
		// Marking the field as not required lets it pass while empty, yet its MinValueValidator
		// still runs once a value is set: 0 is below 1 and fails.
		form.setEntryFlag(count, false);

		assertTrue(form.validate().isValid());
		count.setValue(0L);
		assertFalse(form.validate().isValid());
		assertEquals("The value must be at least 1", String.valueOf(count.getEditText().getError()));
	}

	@Test
	public void fieldGroupIsRequiredAsAWholeAndChecksEachFilledField() {
		// This group reports to the same listener, and each change below reports again; last()
		// reads those reports.
		FieldValidation group = new FieldValidation(reported::add, null, context);
		LabeledInputText phone = new LabeledInputText(context);
		LabeledInputText email = new LabeledInputText(context);
		group.linkValidator(phone, new NotBlankValidator<CharSequence>(context));
		group.linkValidator(email, new NotBlankValidator<CharSequence>(context));
		group.setEntryFlag(phone, false);
		group.setEntryFlag(email, false);

		// optional group with both fields blank is fine
		assertTrue(last().isValid());
		// a required group with every field blank fails with the group's message
		group.setEnabled(true);
		assertEquals("This field is required", last().getMessage());
		// one filled field satisfies the group
		email.setValue("a@b.c");
		assertTrue(last().isValid());
	}

	/**
	 * Throws IndexOutOfBoundsException if the listener has not been called yet, so the test
	 * depends on the group reporting during the setup calls.
	 */
	private ValidationOutcome last() {
		return reported.get(reported.size() - 1);
	}
}
