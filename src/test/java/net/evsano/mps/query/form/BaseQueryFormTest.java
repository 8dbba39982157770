/*
 * Runs forms against a MyBatis-Plus mapper inside a Spring Boot context. pagesAndFilters pages
 * through the Person rows that PersonForm matches and checks which SQL injector is configured.
 * ordersGroupsAndNamesColumns checks the exact SQL text built for RulesForm without querying the
 * database.
 */
package net.evsano.mps.query.form;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.toolkit.GlobalConfigUtils;

import java.util.List;

import net.evsano.mps.injector.MapperSupportSqlInjector;
import net.evsano.mps.query.form.annotation.ConcatType;
import net.evsano.mps.query.form.annotation.Where;
import net.evsano.mps.query.form.annotation.WhereGroupItem;
import net.evsano.mps.starter.spring.boot3.EnabledAutoQueryForm;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootApplication
@EnabledAutoQueryForm
@SpringBootTest
class BaseQueryFormTest {
    public static class Person {
        public String name;
    }

    @Mapper
    interface PersonMapper extends BaseMapper<Person> {
    }

    /**
     * Only group b joins by OR, and nickname is empty and dropped. The clause is therefore the age
     * and name LIKE 'A%' block OR the block of city IN ('Rome') OR age BETWEEN 38 AND 42.
     */
    @WhereGroupItem(name = "b", concatType = ConcatType.OR)
    static class PersonForm extends BaseQueryForm<Person> {
        @Where(type = Where.Type.GE)
        int age = 45;
        @Where(type = Where.Type.LIKE_RIGHT)
        String name = "A";
        @Where(columnName = "name")
        String nickname = "";
        @Where(groupName = "b", type = Where.Type.IN)
        List<String> city = List.of("Rome");
        @Where(groupName = "b", concatType = ConcatType.OR, type = Where.Type.BETWEEN, columnName = "age")
        int[] ages = {38, 42};
    }

    static class RulesForm extends BaseQueryForm<Person> {
        @Where(tableAliasName = "p", order = 2)
        String name = "x";
        /**
         * unset is null and dropped, yet its order 1 still places group b ahead of name's group at
         * order 2, so home_city comes first.
         */
        @Where(groupName = "b", order = 1)
        String unset;
        /**
         * NOT_NULL ignores the value; true only keeps the field from being dropped as empty.
         */
        @Where(groupName = "b", type = Where.Type.NOT_NULL)
        Boolean homeCity = true;
    }

    @Test
    void pagesAndFilters(@Autowired PersonMapper mapper, @Autowired SqlSessionFactory factory) {
        PersonForm form = new PersonForm();
        form.setSize(3);
        // With size 3 the first page holds three of the four matching rows, in id order.
        var page = mapper.selectPage(form.buildPage(), form.buildQuery().orderByAsc("id"));
        assertEquals(4, page.getTotal());
        assertEquals(List.of("Anna", "Bob", "Al"), page.getRecords().stream().map(p -> p.name).toList());
        assertEquals(MapperSupportSqlInjector.class, GlobalConfigUtils.getSqlInjector(factory.getConfiguration()).getClass());
    }

    @Test
    void ordersGroupsAndNamesColumns() {
        // The x of p.name is bound as a parameter, so the target SQL shows ? in its place.
        assertEquals("((home_city IS NOT NULL) AND (p.name = ?))", new RulesForm().buildQuery().getTargetSql());
    }
}
